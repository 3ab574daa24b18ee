/*
 * Adds a picked audio track at the player position, then opens the audio editing state and pushes
 * the updated effects to the player.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.fenriro.sdk.core.data.TrackData

private suspend fun VideoEditorV2ViewModel.handleTrackInternal(
    playerPosition: Long,
    trackData: TrackData,
) {
    val position = timelineManager.findTimelineIndex(
        timelineManager.effectSource.getEffects(true),
        playerPosition,
        3000L
    )

    effectsManager.addAudio(
        trackData, position, playerPosition, hasPendingReplace
    )

    setViewState(VideoEditorV2ViewModel.ViewState.EditAudioState, false)
    // This must run after addAudio so that the player receives the new track.
    videoPlayerHelper.updateEffects(effectsManager.specialEffects)
}
