/*
 * Restores effects saved in an earlier session. It cancels any previous restore job and launches a
 * new one in the view model's scope, then sets isRestoring. It reads the session file into
 * lastSession and applies its visual effects on the main dispatcher.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.video.core.common.Dispatchers

/**
 * Coroutine restoring effects saved in the previous session
 */
private class RestoreEffectsCoroutine constructor(
    private val viewModel: EditorViewModel
) {
    suspend fun run() {
        viewModel.restoreJob?.cancel()
        viewModel.restoreJob = viewModel.viewModelScope.launch {
            viewModel.launchRestoreEffects()
        }

        viewModel.isRestoring.set(true)

        // read the effects saved in the session file
        val session = SessionJsonSerializer.readEditorEffects(viewModel.resourceProvider.sessionFile)
        viewModel.lastSession = session

        withContext(Dispatchers.Main) {
            viewModel.restoreVisualEffects(session)
        }
    }
}
