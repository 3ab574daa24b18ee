/*
 * Clears the editor view model state, then asks the action callback, if one is set, to open the
 * sound picker.
 */
package com.fenriro.sdk.veui.ui.editor

internal class ClearDataAction(
    private val fragment: EditorFragment
): () -> Unit {
    override fun invoke(): Unit = fragment.run { viewModel.run {
        clearState()
    }
        fragment.actionCallback?.onSoundPickerRequested()
    }
}
