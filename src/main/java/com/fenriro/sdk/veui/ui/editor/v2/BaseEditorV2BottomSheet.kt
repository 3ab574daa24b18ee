/*
 * Base class for editor bottom sheets. It builds an EditorBottomSheetDialog, logs closing and
 * destruction to logcat and to the optional app logger, and by default removes the dim behind the
 * sheet. Subclasses supply logTag and onClose. close(true) runs onClose before dismissing, while
 * close(false) only dismisses.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.WindowManager

import androidx.annotation.LayoutRes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.LazyThreadSafetyMode

import unnamed.AppLogHolder
import unnamed.DialogShowListener
import unnamed.EditorBottomSheetDialog

abstract class BaseEditorV2BottomSheet(@LayoutRes layoutId: Int) : BottomSheetDialogFragment(layoutId) {

    /**
     * This is read lazily from the fragment arguments and defaults to 0; requireArguments throws
     * if the fragment has no arguments.
     */
    private val maxHeight by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("MAX_HEIGHT", 0)
    }

    var dispatchEventConsumer: (MotionEvent) -> Unit = {}

    abstract val logTag: String

    protected open val clearDimBehind: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = EditorBottomSheetDialog(this, requireContext(), theme)
        dialog.setOnShowListener(DialogShowListener(dialog, this, 0))
        return dialog
    }

    fun close(cancel: Boolean) {
        val tag = logTag
        val message = "close, cancel = $cancel"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        if (cancel) {
            onClose()
        }
        dialog?.dismiss()
        dismiss()
    }

    abstract fun onClose()

    override fun onDestroy() {
        super.onDestroy()
        val tag = logTag
        Log.d(tag, "onDestroy")
        AppLogHolder.logger?.log(tag, "onDestroy")
    }

    /**
     * The flags are cleared after super.onStart, which shows the dialog, so the window exists by
     * then.
     */
    override fun onStart() {
        super.onStart()
        // Keep the content behind the sheet undimmed
        if (clearDimBehind) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
