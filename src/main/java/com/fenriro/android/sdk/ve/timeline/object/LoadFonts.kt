/*
 * Publishes the provider's typefaces, then reloads effects whenever the captions page status
 * becomes READY.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

internal suspend fun ObjectEffectEditorViewModel.loadFonts() {
    fonts = typefaceProvider.getTypefaces()
    availableFonts.value = fonts

    captionsProcess.pageStatusFlow.collect { status ->
        if (status == CaptionsProcess.PageStatus.READY) {
            loadEffects()
        }
    }
}
