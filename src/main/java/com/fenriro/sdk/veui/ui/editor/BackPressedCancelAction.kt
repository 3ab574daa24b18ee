/*
 * Clears the editor view model state first, then reports cancellation to the action callback if
 * one is set.
 */
package com.fenriro.sdk.veui.ui.editor

class BackPressedCancelAction(
    private val fragment: EditorFragment
): () -> Unit {
    override fun invoke(): Unit = fragment.run {
        viewModel.clearState()
        actionCallback?.onCancelled()
    }
}
