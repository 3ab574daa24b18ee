/*
 * Shows a confirmation dialog that the user cannot dismiss by pressing back or touching outside,
 * so they must choose discard or cancel. On attach it looks for a Callback first on the parent
 * fragment and then on the host context, and logs an error if neither implements it. The discard
 * button reports onResetConfirmed to that callback before closing, while cancel only closes. The
 * dialog window gets a transparent background and no title bar so the layout alone defines its
 * look.
 */
package com.fenriro.sdk.cameraui.ui.alert

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.cameraui.databinding.CameraResetGalleryDialogBinding
import com.fenriro.sdk.core.ui.BaseDialogFragment
import com.selrevel.R
import unnamed.AppLogHolder

/** Dialog that warn user about resetting gallery session.
 * **/
class CameraResetGallerySessionDialogFragment : BaseDialogFragment(R.layout.camera_reset_gallery_dialog) {

    interface Callback {
        fun onResetConfirmed()
    }

    private var callback: Callback? = null

    private val binding by viewBinding(CameraResetGalleryDialogBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host; if neither implements Callback,
        // callback stays null and discard just closes the dialog without notifying anyone.
        callback = parentFragment as? Callback ?: this.context as? Callback
        if (callback == null) {
            if (this.context == null) {
                val message = "Fragment not attached to host"
                Log.e("CameraResetGallerySessionDialogFragment", message)
                AppLogHolder.logger?.log("CameraResetGallerySessionDialogFragment", message)
            } else {
                val message = "Can not get ${Callback::class.java.simpleName} callback"
                Log.e("CameraResetGallerySessionDialogFragment", message)
                AppLogHolder.logger?.log("CameraResetGallerySessionDialogFragment", message)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the fragment's dialog theme, passed through so the custom dialog uses the same
        // styling.
        val dialog = CameraResetGallerySessionDialogThemedDialog(requireActivity(), theme)
        dialog.apply {
            this@CameraResetGallerySessionDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Window features must be requested before content is set, which is why this
                // happens here while the dialog is being built.
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            alertDiscardButton.setOnClickListener {
                // The callback runs before dismissal, so the listener sees the confirmation while
                // the dialog is still attached.
                callback?.onResetConfirmed()
                // Allowing state loss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
            alertCancelButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
