/*
 * When invoked, hides the soft keyboard for the dialog's view window, does nothing without a
 * context, and always returns true.
 */
package com.fenriro.sdk.veui.ui.sticker

import android.content.Context
import android.view.inputmethod.InputMethodManager

class EditorStickersKeyboardHider(
    private val dialog: EditorStickersDialog
) : () -> Boolean {

    override fun invoke(): Boolean {
        (dialog.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(dialog.view?.windowToken, 0)
        return true
    }
}
