/*
 * Reacts to player state changes. On FINISHED it copies current progress into the progress live
 * data, and on IDLE or FINISHED it removes any pending mask.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.playback.PlayerState
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStateListener(private val viewModel: EditorViewModel) :
    FlowCollector<PlayerState> {
    override suspend fun emit(value: PlayerState) {
        when (value) {
            // Uses 0 when no current progress has been recorded.
            PlayerState.FINISHED -> viewModel.progressLiveData.value =
                viewModel.currentProgress.value ?: 0
            else -> Unit
        }
        when (value) {
            PlayerState.IDLE, PlayerState.FINISHED
            -> {
                // Clearing the id after removal stops the same mask from being removed again on a
                // later IDLE or FINISHED.
                viewModel.pendingMaskUuid?.let { viewModel.removeMask(it) }
                viewModel.pendingMaskUuid = null
            }
            else -> Unit
        }
    }
}
