/*
 * Resets the creation flow in a ViewModel coroutine: undoes effects, clears drafts and the audio
 * track, releases thumbnail collectors and players, and saves the camera as entry point.
 */
package com.fenriro.sdk.ve.flow

import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.ve.domain.EntryPoint
import kotlinx.coroutines.launch

fun VideoCreationViewModel.discardLastSessionAndCreateNew() {
    viewModelScope.launch {
        effectsRepository.undo()
        draftManager.clearDrafts()
        cameraAudioTrackHolder.setTrack(null)
        thumbCollectorsCache.releaseAll()
        videoPlayerProvider.releaseAll(false)
        sessionManager.saveEntryPoint(entryPoint = EntryPoint.CAMERA)
    }
}
