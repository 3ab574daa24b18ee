/*
 * Shows a caption delete dialog built on DialogTextBinding, with no strings set in code, so its
 * text comes from the layout. Its title, message and button text views serve as the three click
 * targets. onAttach resolves a Callback that has separate delete-all and delete-selected entry
 * points. onCreateView inflates and keeps the binding, onViewCreated wires the listeners, and
 * onDestroyView releases the binding. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.fenriro.android.sdk.ve.timeline.captions.dialogs

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import captions.databinding.DialogTextBinding
import app.ui.captions.dialogs.listeners.DeleteCancelListener
import app.ui.captions.dialogs.listeners.DeleteConfirmListener
import app.ui.captions.dialogs.listeners.DeleteDismissListener
import com.fenriro.sdk.core.ui.BaseDialogFragment

class CaptionsDeleteDialog : BaseDialogFragment() {

    /**
     * Gives the receiver one method per delete choice. callback stays null when neither the parent
     * fragment nor the host context implements it.
     */
    interface Callback {
        fun onDeleteAllClicked()
        fun onDeleteSelectedClicked()
    }

    var callback: Callback? = null

    var binding: DialogTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated unattached and kept in the property, so onViewCreated must run
        // after this step for its !! to succeed.
        val binding = DialogTextBinding.inflate(
            inflater,
            container,
            false,
        ).also { binding = it }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be collected while the fragment instance
        // survives.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener is built with this dialog rather than the callback. Inside apply,
        // this@CaptionsDeleteDialog is needed because a plain this would be the binding.
        binding!!.apply {
            titleText.setOnClickListener(DeleteDismissListener(this@CaptionsDeleteDialog))
            messageText.setOnClickListener(DeleteCancelListener(this@CaptionsDeleteDialog))
            buttonText.setOnClickListener(DeleteConfirmListener(this@CaptionsDeleteDialog))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lookup tries the parent fragment first, then the host context. If both fail, one of
        // two Log.wtf messages records whether the context was null, and callback becomes null.
        callback = when {
            parentFragment is Callback -> parentFragment as Callback
            this.context is Callback -> this.context as Callback
            else -> {
                if (this.context == null) {
                    Log.wtf(javaClass.simpleName, "Fragment not attached to host")
                } else {
                    Log.wtf(
                        javaClass.simpleName,
                        "Can not get ${Callback::class.java.simpleName} callback"
                    )
                }
                null
            }
        }
    }
}
