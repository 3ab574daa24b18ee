/*
 * A progress dialog for an AutoCut export watches the musicState of an activity-scoped
 * AutoCutViewModel and shows a percentage until the Completed state closes it. The
 * isOpenFromEditor argument, read in onCreate before the dialog and view exist, hides the cancel
 * button and makes back presses also report onCancelledFromEditor. The Callback is resolved in
 * onAttach from the parent fragment or the host context. The binding is filled in onCreateView, so
 * updateProgress only works once the view exists.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import app.autocut.dialog.ExportProgressState
import app.autocut.dialog.FunctionObserver
import app.ui.bindings.ProgressBinding
import vendor.sdk.modules.core.ui.setOneFireClickListener
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import com.selrevel.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class AutoCutProgressDialog : DialogFragment() {
    interface Callback {
        fun onDismissed()

        fun onCancelledFromEditor()
    }

    companion object {
        /**
         * The value shown when a Preparing state arrives, giving 0%.
         */
        private const val initialProgress = 0

        /**
         * Shows the given progress in the percent text and in the progress indicator
         */
        private fun updateProgress(
            dialog: AutoCutProgressDialog,
            progress: Int
        ) {
            // Throws if called before onCreateView has assigned binding.
            dialog.binding!!
                .run {
                    // The same integer feeds both the text and the indicator; for example, 42
                    // formats number_percent with 42 and sets the indicator to 42.
                    textView.text = dialog.getString(R.string.number_percent, progress)
                    progressIndicator.progress = progress
                }
        }
    }

    /**
     * Stays null when neither the parent fragment nor the context implements Callback, which turns
     * every callback call into a no-op.
     */
    private var callback: Callback? = null
    private var binding: ProgressBinding? = null


    // The view model is shared with the hosting activity
    @OptIn(KoinInternalApi::class)
    private val viewModel: AutoCutViewModel by getKoinScope().let { scope ->
        createViewModelLazy(
            AutoCutViewModel::class, { requireActivity().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(AutoCutViewModel::class, scope, null, null)
            }
        )
    }

    /**
     * Set in onCreate, which runs before onCreateDialog and onViewCreated consult it.
     */
    private var openedFromEditor = false


    // <editor-fold desc="Lifecycle">
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A back press dismisses first and then, only when opened from the editor, reports
        // onCancelledFromEditor; onDismissed still follows from onDestroyView.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
                if (openedFromEditor) {
                    callback?.onCancelledFromEditor()
                }
            }
        }.also {
            // Touches outside the window do not close it, and the dimming behind the window is
            // removed.
            it.setCanceledOnTouchOutside(false)
            it.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.window?.setBackgroundDrawableResource(
                R.drawable.progress_dialog_background
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the dialog window hosts the view; each required child
        // is checked, and a missing one throws with its resource name.
        return inflater.inflate(R.layout.fragment_progress_dialog, null, false).run {
            binding = ProgressBinding(
                this as ConstraintLayout,
                (findViewById<View>(R.id.cancelButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(
                                R.id.cancelButton
                            )
                        )
                    )) as ImageView,
                (findViewById<View>(R.id.progressBar)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(
                                R.id.progressBar
                            )
                        )
                    )) as CircularProgressIndicator,
                (findViewById<View>(R.id.progressNumber)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(
                                R.id.progressNumber
                            )
                        )
                    )) as TextView
            )
            binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every view teardown reports onDismissed, including dismissal from the cancel button or
        // the Completed state.
        callback?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cancel button is hidden when opened from the editor, which leaves back press as the
        // only way out there.
        binding!!.imageView.isVisible = !openedFromEditor
        binding!!.imageView.setOneFireClickListener {
            // Dismissing tears down the view, which triggers onDismissed through onDestroyView.
            dismiss()
        }
        // Preparing (a download starting) resets the display to 0, Completed closes the dialog, and other states are
        // ignored. Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.musicState.observe(
            viewLifecycleOwner,
            FunctionObserver { state ->
                when (state) {
                    is ExportProgressState.Preparing -> updateProgress(
                        this@AutoCutProgressDialog,
                        initialProgress
                    )
                    is ExportProgressState.Completed -> this@AutoCutProgressDialog.dismiss()
                    is ExportProgressState.Progress -> updateProgress(
                        this@AutoCutProgressDialog,
                        state.progress
                    )
                    else -> {}
                }
            }
        )
    }
    // </editor-fold>


    // <editor-fold desc="Attach">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements Callback wins over the host context; otherwise Log.wtf
        // records whether the fragment lacks a context or the context lacks the interface.
        callback = when {
            parentFragment is Callback -> parentFragment as Callback
            this.context is Callback -> this.context as Callback
            else -> {
                Log.wtf(
                    javaClass.simpleName,
                    if (this.context == null) {
                        "Fragment not attached to host"
                    } else {
                        "Can not get ${Callback::class.java.simpleName} callback"
                    }
                )
                null
            }
        }
    }
    // </editor-fold>


    // <editor-fold desc="Arguments">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key default to false, so the dialog behaves as not opened
        // from the editor.
        openedFromEditor = arguments?.getBoolean("isOpenFromEditor") ?: false
    }
    // </editor-fold>
}
