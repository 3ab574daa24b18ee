/*
 * Deletes previously saved caption audio files from the effect store in a view model coroutine,
 * logging the step first.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun VideoEditorV2ViewModel.clearPreviousCaptionsAudioAsync() {
    // The call returns at once, before the files are cleared.
    viewModelScope.launch {
        Log.d("EffectsManager", "Clear previous captions audio files")
        AppLogHolder.logger?.log("EffectsManager", "Clear previous captions audio files")
        effectsManager.effectStore.clearPreviousCaptionsAudio()
    }
}
