/*
 * Ends a voice recording: it stops the recorder, restores the volume preview, and measures the
 * take as the span between the playback start position and the stop position. A take shorter than
 * the configured minimum posts an invalid-duration error and starts recording again. A longer take
 * is written out as a WAV file and added as a voice-type audio track that begins at the
 * recording's start position.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.net.Uri
import android.os.ParcelUuid
import androidx.core.net.toUri
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import app.editor.drafts.VoiceRecord
import app.ui.ext.ConsumableEvent
import gl.render.FadeEffect
import app.ve.flow.observers.MediaHelpers
import app.effect.equalizer.EffectErrorState
import java.util.UUID

internal fun MusicEditorViewModel.stopVoiceRecordingCoroutine() {
    voiceRecorder.stop ()
    updateVolumePreview(applyOriginal = false)
    val startPosition = mPlaybackStartingPosition.toLong()
    val endPosition = mStopRecordingPosition.toLong()
    val trackDurationMs = endPosition - startPosition
    val appConfig = musicEditorConfig
    // Both positions are in ms, so start 2000 and stop 2400 give a 400 ms take, which a 500 ms
    // minimum would reject.
    if (trackDurationMs < appConfig.minVoiceRecordingMs) {
        selectedEffectEvent.postValue(ConsumableEvent(EffectErrorState.InvalidDuration))
        startVoiceRecording()
    } else {
        val file = voiceRecorder.getFile()
        recordingOutput =
            VoiceRecord(
                ParcelUuid(UUID.randomUUID()), startPosition, endPosition, file.absolutePath
            )
        // The recorder's raw bytes are wrapped as WAV in the same file whose path and uri the new
        // record and track use.
        MediaHelpers.writeWav(
            file, voiceRecorder.getBytes(), voiceRecorder.getChannelCount(), voiceRecorder.getSampleRate(),
        )
        // recordingOutput is a mutable property, so also gives a stable non-null snapshot to build
        // the track from.
        recordingOutput?.also { recording ->
            effectsRepository.addAudioTrack(
                EditorMusicEffect(recording.id, Uri.fromFile (file), trackDurationMs, 0, recording.startPositionMs, 1f, 0,
                    file.toUri (),
                    trackDurationMs, null, FadeEffect.NONE, "", trackDurationMs, null, MusicEffectType.VOICE)
            )
        }
    }
}
