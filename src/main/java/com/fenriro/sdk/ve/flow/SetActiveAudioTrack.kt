/*
 * Sets the camera audio track to the given track data in a ViewModel coroutine, without the caller
 * waiting.
 */
package com.fenriro.sdk.ve.flow

import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.data.TrackData
import kotlinx.coroutines.launch

fun VideoCreationViewModel.setActiveAudioTrack(trackData: TrackData) {
    viewModelScope.launch {
        cameraAudioTrackHolder.setTrack(trackData)
    }
}
