package com.fenriro.sdk.core.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.ui.ext.setWidthPercent

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int = 0) : DialogFragment(contentLayoutId) {

    private val viewsById = mutableMapOf<Int, View>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), theme).apply {
            // Neither back nor a touch outside dismisses this dialog; it must be closed by code.
            // The fragment's flag, as DialogFragment copies it onto the dialog after this.
            this@BaseDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestFeature must run before any content is set on the window, or Android
                // throws.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, once the dialog window exists.
        dialog?.window?.setWidthPercent(80)
    }

    open fun clearViews() {
        viewsById.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
