/*
 * Makes the given track the view model's active audio track through its audio track holder.
 */
package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.core.data.TrackData
import kotlinx.coroutines.CoroutineScope

private suspend fun setActiveAudioTrackLaunch(scope: CoroutineScope, viewModel: CameraViewModel, track: TrackData) {
    viewModel.audioTrackHolder.setTrack(track)
}
