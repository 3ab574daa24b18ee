/*
 * Shows an upsell prompt with a user's avatar and a message that names them, with all views filled
 * in during onCreateView. A width adjuster is posted to run after the root's layout pass. The two
 * buttons get click listeners that each receive this dialog, through which they can reach its
 * public userId, onCloseUnlockDialog and onUnlock.
 */
package com.selrevel.refactor.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selrevel.R
import app.databinding.ImageTextBinding4
import app.dialog.listeners.UpsellDialogWidthAdjuster
import app.dialog.listeners.UpsellDismissClickListener
import app.dialog.listeners.UpsellSubscribeClickListener
import app.image.ImageLoader

class UpsellDialog(private val avatarProfile: String, val userId: Int, private val userName: String, val onCloseUnlockDialog: () -> Unit, val onUnlock: () -> Unit) : DialogFragment() {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    private lateinit var binding: ImageTextBinding4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_upsell_view, container, false)

        // Deferred with post so the adjuster runs after layout, when the root has a measured
        // width.
        binding.root.post(UpsellDialogWidthAdjuster(this))
        // Skipped if the dialog has not been created yet.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_10_rounded_white)

        // apply makes the container's Context the receiver, so this passes that Context to the
        // avatar loader.
        binding.containerLayout.context.apply {
            ImageLoader.loadAvatar(binding.iconImage, this, avatarProfile)
        }

        // getString needs the fragment to be attached to a context, which holds during
        // onCreateView.
        binding.valueText.text = getString(R.string.upsell_message, userName)
        binding.subtitleText.setOnClickListener(UpsellDismissClickListener(this))
        binding.titleText.setOnClickListener(UpsellSubscribeClickListener(this))

        return binding.root
    }
}
