/*
 * Shows a confirmation dialog for deleting all captions. It reuses the DeleteAllCaptionsBinding
 * layout and fills its title and two buttons with delete wording. onAttach looks up a Callback,
 * onCreateView inflates and stores the binding, onViewCreated hands this dialog to the keep and
 * delete click listeners, and onDestroyView drops the binding. The binding is non-null only
 * between onCreateView and onDestroyView.
 */
package com.fenriro.android.sdk.ve.timeline.captions.dialogs

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import captions.databinding.DeleteAllCaptionsBinding
import app.ui.captions.dialogs.listeners.DeleteAllConfirmListener
import app.ui.captions.dialogs.listeners.DeleteAllDismissListener
import com.fenriro.sdk.core.ui.BaseDialogFragment
import com.selrevel.R

class CaptionsDeleteAllDialog : BaseDialogFragment() {

    /**
     * Receives the delete-all action. It stays null when neither the parent fragment nor the host
     * context implements this interface.
     */
    interface Callback {
        fun onDeleteAllCaptions()
    }

    var callback: Callback? = null

    var binding: DeleteAllCaptionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The also block stores the inflated binding in the property, because onViewCreated reads
        // it with !! and would throw if it were unset. The view is inflated without attaching to
        // container, since the returned view is attached by the fragment machinery.
        val binding = DeleteAllCaptionsBinding.inflate(
            inflater, container, false
        ).also { binding = it }
        binding.alertTitleText.setText(R.string.captions_delete_captions)
        binding.alertNegativeButton.setText(R.string.captions_keep)
        binding.alertPositiveButton.setText(R.string.captions_delete)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy
        // while the fragment object itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.alertNegativeButton.setOnClickListener(DeleteAllDismissListener(this))
        binding!!.alertPositiveButton.setOnClickListener(DeleteAllConfirmListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context when both implement Callback. If neither
        // does, the dialog logs through Log.wtf and leaves callback null instead of throwing, so
        // anything reading callback must allow for null.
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
