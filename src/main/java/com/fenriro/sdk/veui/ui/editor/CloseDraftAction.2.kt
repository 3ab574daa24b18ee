/*
 * Builds a callback that clears the draft, then runs the given completion.
 */
package com.fenriro.sdk.veui.ui.editor

internal fun CloseDraftAction(model: EditorViewModel, onComplete: () -> Unit): () -> Unit = {
    model.clearDraft()
    onComplete()
}
