/*
 * Writes the session's music effects in the background as one audio clip of the given track. The
 * clip starts at time zero, reads the track from fromMs and lasts as long as all camera audio
 * tracks together.
 */
package com.fenriro.sdk.ve.flow.session

import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import kotlinx.coroutines.launch
import app.media.audio.MediaSourceInfo
import media.video.sdk.editor.model.toMusicEffectParams

fun SessionManager.addCameraTrackToMusicEffects(trackData: TrackData, cameraAudioTracks: List<MediaSourceInfo>) {
    coroutineScope.launch {
        SessionJsonSerializer.serializeMusicEffects(
            dest = sessionParamsProvider.directory,
            effectsBuilder = {
                val video = cameraAudioTracks.sumOf { it.durationMs }
                val clipsList = listOf(
                    editorSessionHelper.createAudioTrack(
                        trackData = trackData,
                        startTime = 0L,
                        startOffsetMs = trackData.fromMs,
                        durationMs = video,
                        effectDurationMs = 0L
                    )
                )
                clipsList.toMusicEffectParams()
            }
        )
    }
}
