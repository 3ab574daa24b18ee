/*
 * Builds a two-button try-again dialog and passes the buttons' taps to listener objects that are
 * given the dialog itself. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated depends on onCreateView having set it already. The Callback, which declares
 * onTryAgain, is resolved in onAttach. It comes from the parent fragment when that implements
 * Callback, otherwise from the host context, and stays null if neither does.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.fenriro.sdk.core.ui.BaseDialogFragment
import com.selrevel.R
import app.ui.bindings.ItemBinding
import app.autocut.dialog.TryAgainDialogClickListener
import app.autocut.dialog.TryAgainDismissClickListener

class AutoCutTryAgainDialog : BaseDialogFragment() {

    interface Callback {
        fun onTryAgain()
    }

    /**
     * Nullable so the view tree is not kept after onDestroyView. The !! reads throw if the binding
     * is used outside the view's lifetime.
     */
    private var binding: ItemBinding? = null
    /**
     * Public and writable, so a caller can replace the value that onAttach chose.
     */
    var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_auto_cut_try_again, container, false)
        val negativeButton: TextView? = root.findViewById(R.id.alertNegativeButton)
        val positiveButton: TextView? = root.findViewById(R.id.alertPositiveButton)
        val titleText: TextView? = root.findViewById(R.id.alertTitleText)
        val midGuideline: Guideline? = root.findViewById(R.id.midGuideline)
        if (negativeButton == null || positiveButton == null
            || titleText == null || midGuideline == null) {
            // Reports the first missing view, in the same order as the lookups.
            val missingId: Int = when {
                negativeButton == null -> R.id.alertNegativeButton
                positiveButton == null -> R.id.alertPositiveButton
                titleText == null -> R.id.alertTitleText
                else -> R.id.midGuideline
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
        }
        // The root is passed twice, once cast to ConstraintLayout. A root of any other type throws
        // ClassCastException here.
        binding = ItemBinding(
            root as ConstraintLayout,
            negativeButton,
            root,
            positiveButton,
            titleText,
            midGuideline
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            firstTextView.setOnClickListener(TryAgainDismissClickListener(this@AutoCutTryAgainDialog))
            secondTextView.setOnClickListener(TryAgainDialogClickListener(this@AutoCutTryAgainDialog))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held while the fragment itself lives on.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback comes from the parent fragment first, then from the host
        callback = when {
            parentFragment is Callback -> parentFragment as Callback
            // getContext() is read again here. A null context also fails the is-check, and in that
            // case the log reports the fragment as not attached.
            getContext() !is Callback -> {
                Log.wtf(
                    javaClass.simpleName,
                    if (getContext() == null) "Fragment not attached to host"
                    else "Can not get ${Callback::class.java.simpleName} callback"
                )
                // When neither the parent fragment nor the host is a Callback, the dialog is left
                // with no callback.
                null
            }
            else -> getContext() as Callback
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
