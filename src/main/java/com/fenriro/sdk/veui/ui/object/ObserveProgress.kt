/*
 * Suspends while collecting caption progress into a ProgressCollector bound to this view model.
 */
package com.fenriro.sdk.veui.ui.`object`

private suspend fun ObjectEffectEditorViewModel.observeProgress() {
    captionsController.progress.collect(ObjectEffectEditorViewModel.ProgressCollector(this@observeProgress))
}
