/*
 * Waits until earlier captions audio is cleared, then has the captions repository prepare the
 * given captions, which may be null, in the effect store's current language.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.viewModelScope
import unnamed.LogForwarder

private suspend fun VideoEditorV2ViewModel.prepareCaptionsProcessing(captions: List<Any>?) {
    // remove previous audio
    clearPreviousCaptionsAudioAsync().join()

    val tag = logTag
    LogForwarder.logger?.log(tag, "Prepare initial captions")
    captionsRepository.prepareCaptions(
        viewModelScope,
        effectsManager.effectStore.currentLanguage(),
        captions
    )
}
