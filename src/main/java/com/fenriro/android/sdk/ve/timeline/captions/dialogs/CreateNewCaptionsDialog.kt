/*
 * Shows a dialog asking to confirm creating new captions, which the message string says will
 * delete the previous ones. onAttach finds a Callback on the parent fragment or host context.
 * onCreateView inflates CreateNewCaptionsBinding, keeps it, and sets the title, message and both
 * button labels. onViewCreated attaches the dismiss and confirm listeners, and onDestroyView nulls
 * the binding. The binding is valid only from onCreateView until onDestroyView.
 */
package com.fenriro.android.sdk.ve.timeline.captions.dialogs

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import captions.databinding.CreateNewCaptionsBinding
import app.ui.captions.dialogs.listeners.CreateNewConfirmListener
import app.ui.captions.dialogs.listeners.CreateNewDismissListener
import com.fenriro.sdk.core.ui.BaseDialogFragment
import com.selrevel.R

class CreateNewCaptionsDialog : BaseDialogFragment() {

    /**
     * Receives the create-new action. It stays null if no parent fragment or host context
     * implements it.
     */
    interface Callback {
        fun onCreateNewCaptions()
    }

    var callback: Callback? = null

    var binding: CreateNewCaptionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Stored through also so that onViewCreated, which dereferences the property with !!,
        // finds it set.
        val binding = CreateNewCaptionsBinding.inflate(inflater, container, false)
            .also { binding = it }

        binding.apply {
            titleText.setText(R.string.editor_alert_create_new_captions)
            messageText.setText(R.string.editor_alert_previous_will_be_deleted)

            positiveButton.setText(R.string.editor_alert_create)
            // The negative label is taken from an import-failure string resource rather than a
            // create-specific one.
            negativeButton.setText(R.string.editor_alert_import_failed_negative)
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment stops referencing views that no longer exist
        // once its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener is given this dialog instead of the callback. The negative button
        // dismisses and the positive button confirms.
        binding!!.negativeButton.setOnClickListener(CreateNewDismissListener(this))
        binding!!.positiveButton.setOnClickListener(CreateNewConfirmListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same order as the other caption dialogs: parent fragment first, then host context. When
        // neither implements Callback, a Log.wtf message records whether the context was missing
        // and callback is set to null.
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
