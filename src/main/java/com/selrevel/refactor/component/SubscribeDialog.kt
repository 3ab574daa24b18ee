/*
 * Shows a subscribe prompt for one user, backed by a SubscribeToUserViewModel shared with the host
 * activity. After inflation it posts a resizer to run once the root view has been laid out. In
 * onViewCreated it asks the view model for this user's subscription and observes three LiveData
 * streams whose observers each receive this dialog. subscribe() opens the subscription screen for
 * the same userId.
 */
package com.selrevel.refactor.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.selrevel.R
import app.databinding.LoadingStateBinding
import app.dialog.listeners.CustomDialogObserver
import app.dialog.listeners.SubscribeDialogResizer
import app.dialog.listeners.SubscribeResultObserver
import app.dialog.listeners.SubscribeStateObserver
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel

class SubscribeDialog(val userId: Int, val userName: String, val avatarUrl: String, val isExclusiveRoom: Boolean? = null, val isSubscribed: Boolean? = null) : DialogFragment() {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments there and
     * survives this dialog being dismissed.
     */
    val viewModel: SubscribeToUserViewModel by activityViewModels()

    /**
     * Public and set only in onCreateView; any access before that throws.
     */
    lateinit var binding: LoadingStateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_subscribe_view, container, false)
        // post defers the resizer until after the root's next layout pass, when its measured size
        // is available.
        binding.root.post(SubscribeDialogResizer(this))
        // Replaces the window background with the rounded drawable; skipped if the dialog is not
        // yet created.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_10_rounded_white)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view requests the subscription again.
        viewModel.getSubscription(userId)
        // This stream is tied to the view's lifecycle, while the next two are tied to the
        // fragment's, which lasts longer than its view.
        viewModel.productLiveData.observe(viewLifecycleOwner, SubscribeStateObserver(this))
        viewModel.followResponse.observe(this, SubscribeResultObserver(this))
        viewModel.errorDialogState.observe(this, CustomDialogObserver(this))
    }

    /** The sheet's subscribe button: opens the subscription screen for this user. */
    fun subscribe() {
        startActivity(SubscribeToUserActivity.newIntent(requireContext(), userId))
    }
}
