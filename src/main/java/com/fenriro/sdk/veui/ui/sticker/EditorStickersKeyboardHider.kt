package com.fenriro.sdk.veui.ui.sticker

import app.video.sdk.editor.getInputMethodManager

class EditorStickersKeyboardHider(
    private val dialog: EditorStickersDialog
) : () -> Boolean {

    /**
     * Does nothing without a context or view, and always reports handled.
     */
    override fun invoke(): Boolean {
        dialog.context?.getInputMethodManager()?.hideSoftInputFromWindow(dialog.view?.windowToken, 0)
        return true
    }
}
