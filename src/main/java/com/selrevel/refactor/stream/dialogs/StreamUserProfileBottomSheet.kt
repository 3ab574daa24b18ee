/*
 * Shows a user's profile in a bottom sheet whose layout is inflated with data binding and whose
 * view model Hilt supplies. onCreate registers the view model as a lifecycle observer, and
 * onCreateView builds the binding. onViewCreated then gives the view model its user id, attaches
 * one listener object per button and observes combinedState through a ProfileStateObserver. The
 * constructor's callbacks are read by helpers such as UnsubscribeAlertAction.
 */
package com.selrevel.refactor.stream.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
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
import com.selrevel.databinding.FragmentStreamUserProfileBottomSheetBinding
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StreamUserProfileBottomSheet(
    @JvmField val callbacks: StreamActionListener,
    @JvmField val sheetMode: Int
) : Hilt_StreamUserProfileBottomSheet() {

    private val viewModelLazy: StreamUserProfileViewModel by viewModels()
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStreamUserProfileBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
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
        // sheetMode becomes the view model's userId, and it is set before combinedState is
        // observed at the end of this method.
        viewModel.userId = sheetMode

        // Each listener object is built with this sheet as its only argument.
        binding.ivClose.setOnClickListener(DismissClickListener(this))
        binding.ivShare.setOnClickListener(BlockUserClickListener(this))
        binding.tvGoToFullProfile.setOnClickListener(ReportUserClickListener(this))
        binding.follow.setOnClickListener(FollowClickListener(this))
        binding.unfollow.setOnClickListener(UnfollowClickListener(this))
        binding.subscribe.setOnClickListener(SubscribeClickListener(this))
        binding.unsubscribe.setOnClickListener(UnsubscribeClickListener(this))
        binding.tvUrl.setOnClickListener(SendMessageClickListener(this))

        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner.
        viewModel.combinedState.observe(this, ProfileStateObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access creates the view model through the viewModels() delegate, and
        // registering it lets it receive the fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Public accessor over the lazy delegate, read by onCreate and onViewCreated.
     */
    val viewModel: StreamUserProfileViewModel
        get() = viewModelLazy
}
