/*
 * Calls initializeSession on the view model's autoCutRepository from a suspending run method.
 */
package com.fenriro.sdk.veui.ui.editor

internal class PrepareEditorEffectsCoroutine constructor(
    private val viewModel: EditorViewModel
) {
    suspend fun run() {
        viewModel.autoCutRepository.initializeSession()
    }
}
