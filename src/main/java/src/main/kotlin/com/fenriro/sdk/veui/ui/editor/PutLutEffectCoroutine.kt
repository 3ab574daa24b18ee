/*
 * Applies a LUT filter to the editor. It loads the effect's drawable and wraps it in effect
 * params, then sets it as the editor's LUT effect. Unless a restore is running, it republishes the
 * UI state so the undo, redo and feature flags reflect the change.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import sdk.video.core.editor.params.EffectParams

private class PutLutEffectCoroutine constructor(
    private val viewModel: EditorViewModel,
    private val effect: ArEffect,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Calling async and then await at once runs the load in the given scope and suspends until
        // the bitmap is decoded; it adds no parallel work.
        val effectDrawable = coroutineScope.async { viewModel.loadEffectDrawable(effect) }.await()
        val effect = EffectParams(effectDrawable)

        viewModel.editor.setLutEffect(effect)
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
    }
}
