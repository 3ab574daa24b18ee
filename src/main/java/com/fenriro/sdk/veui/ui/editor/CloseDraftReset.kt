/*
 * Builds a callback that clears draft session and store and sets the screen idle.
 */
package com.fenriro.sdk.veui.ui.editor

internal fun CloseDraftReset(model: EditorViewModel): () -> Unit = {
    model.mDraftSession.clear()
    model.mDraftStore.clear()
    model.mScreenState.value = EditorViewModel.ScreenState.Idle
}
