/*
 * Asks how captions should be deleted and forwards the choice to a Callback resolved when the
 * dialog attaches. onAttach prefers the parent fragment, then the host context. Otherwise it logs
 * an error and leaves callback null, so both delete buttons do nothing. Only Cancel dismisses the
 * dialog; the delete buttons only call the callback.
 */
package com.fenriro.sdk.veui.ui.captions

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.ui.BaseDialogFragment
import com.selrevel.R
import unnamed.AppLogHolder
import unnamed.CaptionsDeleteDialogFragmentBinding

class CaptionsDeleteDialog : BaseDialogFragment(R.layout.captions_delete_dialog_fragment) {

    /**
     * Implemented by the parent fragment or the host to receive the chosen delete action.
     */
    internal interface Callback {
        fun onDeleteAllClicked()
        fun onDeleteSelectedClicked()
    }

    private val binding : CaptionsDeleteDialogFragmentBinding by viewBinding(CaptionsDeleteDialogFragmentBinding::bind)
    private var callback: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        callback = when {
            // Checked before the host, so a dialog shown from a fragment reports to that fragment
            // even when the activity also implements Callback.
            parentFragment is Callback -> parentFragment as Callback
            this.context is Callback -> this.context as Callback
            else -> {
                if (this.context == null) {
                    val msg = "Fragment not attached to host"
                    Log.e("CaptionsDeleteDialog", msg, null)
                    // The app logger is optional; when it is null only Logcat gets the message.
                    AppLogHolder.logger?.logError("CaptionsDeleteDialog", msg)
                } else {
                    val msg =
                        "Can not get " + Callback::class.java.simpleName + " callback"
                    Log.e("CaptionsDeleteDialog", msg, null)
                    AppLogHolder.logger?.logError("CaptionsDeleteDialog", msg)
                }
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.alertCancelButton.setOnClickListener { dismiss() }
        binding.alertDeleteAllButton.setOnClickListener {
            callback?.onDeleteAllClicked()
        }
        binding.alertDeleteSelectedButton.setOnClickListener {
            callback?.onDeleteSelectedClicked()
        }
    }
}
