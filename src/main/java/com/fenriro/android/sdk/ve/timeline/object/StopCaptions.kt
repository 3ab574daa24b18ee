/*
 * Hands off to the view model's routine that stops the caption process.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

internal fun ObjectEffectEditorViewModel.stopCaptions() {
    stopCaptionsProcess()
}
