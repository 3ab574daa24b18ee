/*
 * Asks the captions controller to stop, returning when its stop call returns.
 */
package com.fenriro.sdk.veui.ui.`object`

private suspend fun ObjectEffectEditorViewModel.stopCaptions() {
    captionsController.stop()
}
