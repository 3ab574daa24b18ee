/*
 * Suspends while collecting caption status into a CaptionsStatusCollector bound to this view
 * model.
 */
package com.fenriro.sdk.veui.ui.`object`

private suspend fun ObjectEffectEditorViewModel.observeStatus() {
    captionsController.status.collect(ObjectEffectEditorViewModel.CaptionsStatusCollector(this@observeStatus))
}
