package com.selrevel.refactor.stream.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.core.databinding.ProfileBinding
import app.stream.feed.StreamActionListener
import stream.profile.dialog.BlockUserClickListener
import stream.profile.dialog.DismissClickListener
import stream.profile.dialog.FollowClickListener
import stream.profile.dialog.ProfileStateObserver
import stream.profile.dialog.ReportUserClickListener
import stream.profile.dialog.SendMessageClickListener
import stream.profile.dialog.SubscribeClickListener
import stream.profile.dialog.UnfollowClickListener
import stream.profile.dialog.UnsubscribeClickListener
import com.selrevel.R
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StreamUserProfileBottomSheet(
    val callbacks: StreamActionListener,
    val sheetMode: Int
) : Hilt_StreamUserProfileBottomSheet() {

    private val viewModelLazy: StreamUserProfileViewModel by viewModels()
    private lateinit var binding: ProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_stream_user_profile_bottom_sheet,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sheetMode is what gets passed as the user id.
        viewModel.setUserId(
            userId = sheetMode
        )

        // Each listener receives the sheet itself, not the binding or view model.
        binding.dismissButton.setOnClickListener(DismissClickListener(this))
        binding.blockButton.setOnClickListener(BlockUserClickListener(this))
        binding.reportButton.setOnClickListener(ReportUserClickListener(this))
        binding.followButton.setOnClickListener(FollowClickListener(this))
        binding.unfollowButton.setOnClickListener(UnfollowClickListener(this))
        binding.subscribeButton.setOnClickListener(SubscribeClickListener(this))
        binding.unsubscribeButton.setOnClickListener(UnsubscribeClickListener(this))
        binding.sendMessageButton.setOnClickListener(SendMessageClickListener(this))

        viewModel.combinedState.observe(this, ProfileStateObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultValue: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model first gets created here, in onCreate, so it observes the fragment
        // lifecycle before onViewCreated sets its user id.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Reads through to the viewModels() delegate, which is scoped to this fragment and created on
     * first access.
     */
    private val viewModel: StreamUserProfileViewModel
        get() = viewModelLazy
}
