/*
 * Runs the editor's start sequence in a fixed order. It prepares effect data, publishes the UI
 * state unless a restore is in progress, and optionally restores saved effects. It then seeks the
 * player, turns on looping and marks playback as playing.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.veui.ui.PlayState
import kotlinx.coroutines.CoroutineScope

private class OnStartLaunchCoroutine constructor(
    private val viewModel: EditorViewModel,
    private val restoreEffects: Boolean,
    private val startFromBeginning: Boolean
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        viewModel.effectHandler.prepareData()

        if (!viewModel.isRestoring.get()) {
            viewModel.uiState.postValue(
                EditorViewModel.UiState(
                    viewModel.editor.isEffectsEnabled(),
                    viewModel.editor.isTextEnabled(),
                    viewModel.editor.isStickersEnabled(),
                    viewModel.editor.isMusicEnabled(),
                    viewModel.captions().isNotEmpty() || viewModel.editor.hasTextEffects(),
                    viewModel.editor.isCoverEnabled(),
                    viewModel.editor.isTrimEnabled(),
                    viewModel.hasAudio(),
                    viewModel.editor.isUndoAvailable(),
                    viewModel.editor.isRedoAvailable() && !viewModel.isPlaybackBlocked(),
                    viewModel.isPlaybackBlocked(),
                    viewModel.hasVideo()
                )
            )
        }

        if (restoreEffects) {
            viewModel.restoreEffects()
        }

        // With startFromBeginning the seek goes to 0; otherwise it goes to the saved start
        // position, or to 0 when none has been set.
        val seekTo = if (startFromBeginning) {
            0
        } else {
            viewModel.startPosition.value ?: 0
        }
        // When there is no player, the seek and looping steps are skipped, but the play state is
        // still set to PLAYING.
        viewModel.player?.apply {
            setCurrentPosition(seekTo)
            setLooping(true)
        }
        viewModel.playState.value = PlayState.PLAYING
    }
}
