/*
 * Shows a confirmation dialog for discarding captions on the same DeleteAllCaptionsBinding layout
 * as the delete-all dialog, with its title and positive button relabelled for discarding. The
 * Callback is resolved in onAttach. The binding is created and stored in onCreateView, used by
 * onViewCreated to attach the keep and discard listeners, and cleared in onDestroyView. Code
 * touching the binding outside that window would see null.
 */
package com.fenriro.android.sdk.ve.timeline.captions.dialogs

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import captions.databinding.DeleteAllCaptionsBinding
import app.ui.captions.dialogs.listeners.DiscardConfirmListener
import app.ui.captions.dialogs.listeners.DiscardDismissListener
import com.fenriro.sdk.core.ui.BaseDialogFragment
import com.selrevel.R

class CaptionsDiscardDialog : BaseDialogFragment() {

    /**
     * Receives the discard action. It is resolved in onAttach and left null when no parent
     * fragment or host context implements it.
     */
    interface Callback {
        fun onDiscardCaptions()
    }

    var callback: Callback? = null

    var binding: DeleteAllCaptionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // also keeps the binding in the property for onViewCreated and onDestroyView. Passing
        // false leaves attaching the returned view to the fragment machinery.
        val binding =
            DeleteAllCaptionsBinding.inflate(inflater, container, false).also { binding = it }
        // The layout is shared with the delete-all dialog, so every label that differs has to be
        // set here.
        binding.alertTitleText.setText(R.string.captions_discard_captions)
        binding.alertNegativeButton.setText(R.string.captions_keep)
        binding.alertPositiveButton.setText(R.string.captions_discard)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding avoids keeping the torn-down view tree referenced from a fragment
        // that may outlive it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The negative button is labelled keep and gets the dismiss listener. The positive button
        // gets the confirm listener. Both are passed this dialog.
        binding!!.alertNegativeButton.setOnClickListener(DiscardDismissListener(this))
        binding!!.alertPositiveButton.setOnClickListener(DiscardConfirmListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the host context. The fallback logs why no
        // Callback was found, either no context or no implementer, and stores null rather than
        // failing.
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
