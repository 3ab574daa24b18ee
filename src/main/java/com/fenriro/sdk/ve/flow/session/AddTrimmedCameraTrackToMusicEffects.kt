/*
 * Rebuilds the session's music effects from recorded ranges so the track plays only under
 * camera-sourced ranges. Ranges are walked in order with a running timeline offset. A camera range
 * extends the previous audio segment when it starts exactly where that segment ends, and opens a
 * new segment otherwise. Each new segment resumes the track where the previous segment stopped, so
 * gaps left by other ranges pause the music rather than skip it. The segments then become audio
 * tracks that are serialized on the manager's coroutine scope.
 */
package com.fenriro.sdk.ve.flow.session

import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import kotlinx.coroutines.launch
import media.video.sdk.editor.model.toMusicEffectParams
import media.video.sdk.ext.isCameraSource
import app.playback.audio.EffectInfo2
import editor.restore.AudioEffectInfo
import editor.restore.TrackEffectInfo
import java.util.UUID

fun SessionManager.addTrimmedCameraTrackToMusicEffects(
    clips: List<VideoRecordRange>,
    trackData: TrackData?
) {
    coroutineScope.launch {
        SessionJsonSerializer.serializeMusicEffects(
            dest = sessionParamsProvider.directory,
            effectsBuilder = {
                val bgmEffects: List<TrackEffectInfo> = if (trackData == null) {
                    // Without a track there are no segments, but serialization still runs with an
                    // empty effects list.
                    emptyList()
                } else {
                    var playbackOffset = 0L
                    // Each range becomes its own TrackEffectInfo with a fresh random id and a
                    // duration of last - first. Every one starts fromMs plus its playbackOffset into the track.
                    val playbackList: List<TrackEffectInfo> = mutableListOf<AudioEffectInfo>()
                        .apply {
                            clips.forEach {
                                // A null sourceType or a non-camera source adds no segment; the
                                // offset still advances below, which leaves a gap in the timeline.
                                when (it.sourceType?.isCameraSource) {
                                    true -> {
                                        val lastAudioInfo = this.lastOrNull()
                                        // a camera clip directly following the previous one extends its range
                                        val isCompensation = lastAudioInfo?.playbackRange?.last == playbackOffset
                                        if (isCompensation) {
                                            set(
                                                index = this.lastIndex,
                                                element = AudioEffectInfo(
                                                    playbackRange = LongRange(
                                                        lastAudioInfo!!.playbackRange!!.first,
                                                        lastAudioInfo.playbackRange!!.last + it.durationMs,
                                                    ),
                                                    playbackOffset = lastAudioInfo.playbackOffset,
                                                )
                                            )
                                        } else {
                                            // Example with ranges camera 1000, camera 2000, other
                                            // 500 and camera 1500 ms. The first adds 0..1000 at
                                            // track offset 0 and the second extends it to 0..3000.
                                            // The third moves the offset to 3500, and the last
                                            // adds 3500..5000 at track offset 0 + 3000 = 3000.
                                            add(
                                                element = AudioEffectInfo(
                                                    playbackRange = LongRange(
                                                        playbackOffset,
                                                        playbackOffset + it.durationMs,
                                                    ),
                                                    playbackOffset = (lastAudioInfo?.playbackOffset
                                                        ?: 0L) + (lastAudioInfo?.playbackRange?.let { range ->
                                                        range.last - range.first
                                                    }
                                                        ?: 0L)
                                                )
                                            )
                                        }
                                    }

                                    else -> {}
                                }

                                // This runs for every range, camera or not, so the offset is
                                // always the timeline position where the next range begins.
                                playbackOffset += it.durationMs
                            }
                        }
                        .map { info ->
                            TrackEffectInfo(
                                trackData = trackData.copy(id = UUID.randomUUID()),
                                startTime = info.playbackRange!!.first,
                                startOffsetMs = trackData.fromMs + (info.playbackOffset ?: 0L),
                                durationMs = info.playbackRange!!.last - info.playbackRange!!.first
                            )
                        }

                    playbackList
                }

                var durationMs = 0L
                val musicTrackEffects: List<EffectInfo2> = bgmEffects
                    .map { effect ->
                        editorSessionHelper.createAudioTrack(
                            trackData = effect.trackData,
                            startTime = effect.startTime,
                            startOffsetMs = effect.startOffsetMs,
                            durationMs = effect.durationMs,
                            effectDurationMs = durationMs,
                        ).also { durationMs += it.effectDurationMs }
                    }

                val musicEffectParams = musicTrackEffects.toMusicEffectParams()
                musicEffectParams
            }
        )
    }
}
