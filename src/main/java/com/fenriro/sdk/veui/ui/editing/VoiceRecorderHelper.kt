/*
 * Drives a voice-over recording on the editor timeline. startRecording stores the RecordingInfo,
 * starts the recorder at an offset into the take and collects timeline positions to keep
 * stretching a live voice effect. stopRecording stops the recorder and measures the take in
 * history-mapped time. A take shorter than the minimum is torn down and its effect and file are
 * removed; a longer one is written to a file and appended as a voice sound effect. The
 * recordingInfo and recordingJob fields are set by startRecording and read by the short-take path
 * of stopRecording, so startRecording must run first.
 */
package com.fenriro.sdk.veui.ui.editing

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.fenriro.sdk.veui.domain.EffectsManager
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import com.selrevel.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AudioFileWriter
import unnamed.RecordingSource
import unnamed.RecordingTarget
import unnamed.AppLogHolder
import unnamed.SoundSource
import unnamed.TimeMapper

private const val TAG = "VoiceRecorderHelper"
/**
 * Takes whose mapped duration is below this value are discarded by stopRecording instead of
 * becoming an effect.
 */
private const val MIN_VOICE_RECORDING_DURATION = 300L

internal class VoiceRecorderHelper(
    private val context: Context,
    private val recorder: RecordingSource,
    private val playerHelper: VideoPlayerStateHelper,
    private val effectsManager: EffectsManager,
    private val isRecording: MutableLiveData<Boolean>,
) {

    /**
     * Set by startRecording and cleared to null only by the short-take reset in stopRecording.
     */
    private var recordingInfo: RecordingInfo? = null
    /**
     * Position collector launched by startRecording; cancelled by stopRecording on both paths.
     */
    private var recordingJob: Job? = null

    /**
     * The id is reused as the effect uuid, so the live effect, the final effect and the reset
     * deletion all refer to the same entry; startTime is a timeline position.
     */
    class RecordingInfo internal constructor(val id: ParcelUuid, val startTime: Long, val source: Int, var file: File? = null)

    fun stopRecording(lifecycleOwner: LifecycleOwner, recordingInfo: RecordingInfo, currentTime: Long) {
        lifecycleOwner.lifecycleScope.launch {
            val recorder = recorder
            recorder.stop()
            // positions are mapped through the editor's change history before measuring the recording
            val history = effectsManager.editorState.snapshot().history
            // Example: a start of 1000 and a current time of 1250 that map unchanged give a
            // duration of 250, which is below 300, so the reset path runs.
            val startPosition = TimeMapper.map(history, recordingInfo.startTime, 0L)
            val duration = TimeMapper.map(history, currentTime, 0L) - startPosition

            // voice-recording is too short or even was not started, skip it
            if (duration < MIN_VOICE_RECORDING_DURATION) {
                // Reset order: stop UI updates, pause playback, rewind the timeline to 0, then
                // delete the effect and the file before releasing the recorder.
                val resetRecordingMessage = "Reset recording = " + this@VoiceRecorderHelper.recordingInfo
                Log.d(TAG, resetRecordingMessage)
                AppLogHolder.logger?.log(TAG, resetRecordingMessage)
                isRecording.postValue(false)
                recordingJob?.cancel()
                playerHelper.updatePlaybackState(animate = false, playPause = false)
                setRecordingActive(false)
                playerHelper.setTimelinePosition(0, true)
                recorder.stop()
                this@VoiceRecorderHelper.recordingInfo?.id?.let { effectsManager.deleteEffectByUuid(it) }
                val resetRecordMessage = "Reset record = " + this@VoiceRecorderHelper.recordingInfo
                Log.d(TAG, resetRecordMessage)
                AppLogHolder.logger?.log(TAG, resetRecordMessage)
                this@VoiceRecorderHelper.recordingInfo?.file?.let { if (it.exists()) it.delete() }
                this@VoiceRecorderHelper.recordingInfo = null
                Log.d(TAG, "Release")
                AppLogHolder.logger?.log(TAG, "Release")
                recorder.release()
            } else {
                recordingJob?.cancel()
                setRecordingActive(false)
                val file = recorder.file
                // The captured data must be on disk before its Uri is placed into the effect.
                withContext(Dispatchers.IO) {
                    AudioFileWriter.write(file, recorder.recordedData, 2, 48000)
                }
                recordingInfo.file = file
                val uri = Uri.fromFile(file)
                val voiceName = context.getString(R.string.voice_record_name)

                // The effect starts at the take's startTime and spans the measured duration.
                val voiceEffect = EditorMusicEffect(
                    recordingInfo.id,
                    uri,
                    duration,
                    0,
                    recordingInfo.startTime,
                    isTrimming = false,
                    1f,
                    recordingInfo.source,
                    uri,
                    duration,
                    null,
                    SoundSource.RECORDED,
                    voiceName,
                    duration,
                    recorder.soundData,
                    MusicEffectType.VOICE
                )
                val appendedEffect = effectsManager.appendSoundWave(voiceEffect)
                // Highlighting is switched to the main dispatcher explicitly.
                withContext(Dispatchers.Main) {
                    effectsManager.highlightEffect(appendedEffect)
                }
                recorder.release()
            }
        }
    }

    fun startRecording(
        lifecycleOwner: LifecycleOwner,
        recordingInfo: RecordingInfo,
        timelinePosition: Long,
        target: RecordingTarget,
        positionData: LiveData<Long>,
        voiceEffect: EditorMusicEffect,
    ) {
        var voiceRecordingEffect = voiceEffect
        this.recordingInfo = recordingInfo
        lifecycleOwner.lifecycleScope.launch {
            // Offset of the playhead into the take; for example, a timeline at 5000 and a
            // startTime of 2000 give 3000.
            val startTime = timelinePosition - recordingInfo.startTime
            recorder.start(startTime) {
                onRecorderStarted(target, positionData)
            }
        }
        // Each position rebuilds the effect with playDuration = position - startTime, so position
        // 4500 with startTime 2000 gives 2500, along with the latest sound data.
        recordingJob = lifecycleOwner.lifecycleScope.launch {
            // every new timeline position stretches the effect of the ongoing recording
            positionData.asFlow().collect { position ->
                voiceRecordingEffect = voiceRecordingEffect.copy(
                    playDuration = position - recordingInfo.startTime,
                    soundRawData = recorder.soundData
                )
                withContext(Dispatchers.Main) {
                    effectsManager.updateEffect(voiceRecordingEffect, true, false)
                }
            }
        }
    }

    /**
     * Runs from the recorder's start callback and only reports that recording is on.
     */
    private fun onRecorderStarted(target: RecordingTarget, positionData: LiveData<Long>) {
        isRecording.postValue(true)
    }

    /**
     * postValue lets this be called from any thread; the observed value may update later.
     */
    private fun setRecordingActive(isActive: Boolean) {
        isRecording.postValue(isActive)
    }
}
