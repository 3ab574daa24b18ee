/*
 * Shuts down the view model's captions controller by calling its destroy.
 */
package com.fenriro.sdk.veui.ui.editor

internal fun destroyCaptionsCoroutine(viewModel: EditorViewModel) {
    viewModel.mCaptionsController.destroy()
}
