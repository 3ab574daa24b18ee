/*
 * Records 48 kHz stereo 16-bit PCM from the microphone into an in-memory byte array and serves it
 * through PlaybackSource. setErrorListener builds the AudioRecord, so it has to run before
 * startRecording. startRecording arms a frame marker for the maximum duration and launches an IO
 * coroutine that reads buffers and appends them to audioData. The reader loop and the marker
 * callback share audioData under a lock on this instance. stop, release and each new start cancel
 * the running job, and errors go to the stored listener instead of being thrown.
 */
package com.fenriro.sdk.veui.ui.voicerecording

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.media.util.DraftRepository
import app.editor.model.PlaybackErrorListener
import app.editor.model.PlaybackSource
import com.fenriro.sdk.core.media.MediaFileNameHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

class AndroidMediaVoiceRecorder(
    private val mediaFileNameHelper: MediaFileNameHelper,
    private val draftManager: DraftRepository,
) : PlaybackSource, CoroutineScope {

    /**
     * Reader coroutine of the current recording; replaced on every startRecording.
     */
    private var job: Job? = null
    private var audioRecord: AudioRecord? = null
    private var errorListener: PlaybackErrorListener? = null
    /**
     * Bytes requested per read, set in setErrorListener from the sample count.
     */
    private var bufferSize = 0
    /**
     * Grows by each read's bytes, is replaced by an empty array at each start and is trimmed when
     * the marker is reached.
     */
    private var audioData: ByteArray = byteArrayOf()

    /**
     * Dispatchers.IO carries no Job, so coroutines launched here are cancelled only through the
     * stored job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun getSampleRate() = RECORDING_FREQUENCY

    override fun getChannelCount() = CHANNELS

    override fun getFile(): File {
        // Throws IllegalArgumentException when no draft is currently observed.
        val dir = requireNotNull(draftManager.observeDraft().value).dir
        val fileName = "voice_record_" +
                mediaFileNameHelper.formatCurrentDate() +
                ".wav"
        return File(dir, fileName)
    }

    override fun setErrorListener(errorListener: PlaybackErrorListener) {
        this.errorListener = errorListener
        var samplesCount = TimeUnit.MILLISECONDS.toSeconds(DURATION_DEFAULT_SEC).toInt() * RECORDING_FREQUENCY
        var bufferSizeInBytes = samplesCount * CHANNELS * BIT_RATE

        // When the computed size is below the platform minimum, the minimum is used and the sample
        // count is derived back from it.
        val minBufferSize = AudioRecord.getMinBufferSize(RECORDING_FREQUENCY, CHANNEL_CONFIG, AUDIO_FORMAT)
        if (bufferSizeInBytes < minBufferSize) {
            samplesCount = minBufferSize / (CHANNELS * BIT_RATE)
            bufferSizeInBytes = minBufferSize
        }

        val record = AudioRecord(AUDIO_SOURCE, RECORDING_FREQUENCY, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSizeInBytes)
        // A failed initialization is only reported; the record is still stored below.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            this.errorListener?.onError(RuntimeException("AudioRecord Initialization failed: ${record.state}"))
        }
        bufferSize = samplesCount * BIT_RATE
        audioRecord = record
    }

    override fun getBytes() = audioData

    override fun isPlaying(): Boolean {
        // Read once so the null check and the state check see the same instance.
        val audioRecordTmp = audioRecord
        return audioRecordTmp != null && audioRecordTmp.recordingState == AudioRecord.RECORDSTATE_RECORDING
    }

    override fun stop() {
        // The job is cancelled first so the reader stops appending before the recorder stops.
        job?.cancel()
        try {
            audioRecord?.stop()
        } catch (e: RuntimeException) {
            errorListener?.onError(e)
        }
    }

    override fun startRecording(maxDurationMs: Long, doOnMaxDurationReached: () -> Unit) {
        audioData = byteArrayOf()
        job?.cancel()
        var bytesRead: Int
        try {
            audioRecord?.run {
                // 192 bytes of audio per millisecond, 4 bytes per frame
                val markerPosition = (maxDurationMs * 192).toInt() / 4

                setNotificationMarkerPosition(markerPosition)

                setRecordPositionUpdateListener(object : AudioRecord.OnRecordPositionUpdateListener {
                    override fun onMarkerReached(recorder: AudioRecord?) {
                        this@AndroidMediaVoiceRecorder.stop()
                        // Converts frames back to bytes at 4 per stereo 16-bit frame: 1000 ms
                        // gives 48000 frames and an end of 192000 bytes, so anything read past the
                        // limit is cut off.
                        val end = markerPosition * 2 * 2
                        synchronized(this@AndroidMediaVoiceRecorder) {
                            audioData = audioData.copyOfRange(0, min(audioData.size, end))
                        }
                        doOnMaxDurationReached()
                    }

                    override fun onPeriodicNotification(recorder: AudioRecord?) {
                    }

                })

                startRecording()
            }

        } catch (e: RuntimeException) {
            errorListener?.onError(e)
        }

        job = launch {
            while (isActive) {
                val nextBuffer = ByteArray(bufferSize)
                bytesRead = audioRecord?.read(nextBuffer, 0, bufferSize) ?: 0
                // Negative values are AudioRecord error codes; any of them ends the loop after it
                // is reported.
                if (bytesRead < 0) {
                    val errorMessage = when (bytesRead) {
                        AudioRecord.ERROR_DEAD_OBJECT ->
                            "AudioRecord.ERROR_DEAD_OBJECT"

                        AudioRecord.ERROR ->
                            "AudioRecord.ERROR"

                        AudioRecord.ERROR_BAD_VALUE ->
                            "AudioRecord.ERROR_BAD_VALUE"

                        AudioRecord.ERROR_INVALID_OPERATION ->
                            "AudioRecord.ERROR_INVALID_OPERATION"

                        else ->
                            "Unknown error"
                    }
                    errorListener?.onError(RuntimeException("AudioRecord exception: $errorMessage"))
                    break
                }
                synchronized(this@AndroidMediaVoiceRecorder) {
                    // Checked again under the lock so nothing is appended once stop has cancelled
                    // the job; only the bytesRead filled bytes are kept.
                    if (isActive) audioData += nextBuffer.copyOf(bytesRead)
                }
            }
        }
    }

    override fun release() {
        // Afterwards audioRecord is null, so setErrorListener must run again before another
        // recording.
        job?.cancel()
        audioRecord?.release()
        audioRecord = null
        errorListener = null
    }

    private companion object {
        const val RECORDING_FREQUENCY = 48000

        const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO

        const val CHANNELS = 2

        const val BIT_RATE = 2 * 4

        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        const val DURATION_DEFAULT_SEC = 120L

        const val AUDIO_SOURCE = MediaRecorder.AudioSource.MIC
    }
}
