/*
 * Waits for the earlier captions' audio to be cleared, then passes the caption effects to the
 * captions manager.
 */
package com.fenriro.sdk.veui.ui.editor

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.CoroutineScope

private class PrepareInitialCaptionsCoroutine constructor(
    private val viewModel: EditorViewModel,
    private val captions: List<ArEffect>
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Awaited first, so clearing finishes before new captions are prepared.
        viewModel.clearPreviousCaptionsAudioAsync().await()
        Log.d("EditorViewModel", "Prepare initial captions")
        // Uses viewModelScope, not the scope given to run, so preparation follows the view model's
        // lifetime.
        viewModel.captionsManager.prepareCaptions(
            viewModel.viewModelScope,
            viewModel.resourceProvider.dispatcher,
            captions
        )
    }
}
