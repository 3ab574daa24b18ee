/*
 * Decodes one audio source through the first decoder from the factory and passes each decoded
 * chunk to onFrameAvailable, tagged with this session's uuid. Chunks are wrapped in
 * reference-counted frames that hand their buffer back to the decoder on the last release. When
 * play() reports a new result other than PAUSED, an empty frame stamped with the latest end time
 * is emitted. pause, finish and release stop or clear the decoders, and seekTo resets the last
 * result so the next play() counts as a change.
 */
package app.editor.state

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import app.export.util.mapCodeToIndex
import app.media.audio.AudioFrame
import app.media.audio.SimpleAudioSamplesHolder
import app.media.decode.AudioDecoderFactory
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.media.AudioDecoder
import com.fenriro.sdk.ve.media.BufferQueue
import com.fenriro.sdk.ve.media.MediaDecoder
import com.fenriro.sdk.ve.media.MediaDecoder.PlayResult
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class AudioDecodeSession(
    context: Context,
    val uuid: ParcelUuid,
    private val sourceUri: Uri,
    outputFormat: AudioDecoder.Format,
    decodersProvider: AudioDecoderFactory,
    private val onFrameAvailable: (AudioFrameParams) -> Unit
) {

    @Volatile
    private var freeBuffers = 0

    @Volatile
    private var bufferQueueListener: BufferQueue.Listener? = null

    /**
     * Once set, incoming decoded data is returned to the decoder at once instead of being emitted.
     */
    @Volatile
    private var paused = false

    /**
     * The last result play() returned; null after seekTo.
     */
    @Volatile
    private var playResult: MediaDecoder.PlayResult? = null

    private val bytesPerSample = outputFormat.format.mapCodeToIndex()

    /**
     * The end time of the most recently decoded chunk, used as the timestamp of the empty frames.
     */
    @Volatile
    private var presentationTime: Rational = Rational()

    fun play(): PlayResult {
        // When the session is paused or already finished, the decoder is not called and FINISHED
        // is returned.
        val result = if (!paused && playResult != PlayResult.FINISHED) {
            decoders.first().play()
        } else {
            PlayResult.FINISHED
        }
        // An empty frame is emitted only on a change of result. For example, the first FINISHED
        // after PLAYING emits one, and repeated FINISHED calls emit nothing more.
        if (result != playResult
            && result != PlayResult.PAUSED) {
            val emptyBuffer = ByteBuffer.allocate(0)
            val emptyFrame = SimpleAudioSamplesHolder(presentationTime, emptyBuffer)
            onFrameAvailable(AudioFrameParams(uuid, emptyFrame))
        }
        playResult = result
        return result
    }

    /**
     * This listener must stay declared above decoders: Kotlin initializes properties in
     * declaration order, and createDecoders receives this listener.
     */
    private val decoderListener = object : AudioDecoder.DecoderCallback {

        override fun onDataDecoded(
            format: AudioDecoder.Format,
            bufferIndex: Int,
            data: ByteBuffer,
            presentationTime: Rational,
            sampleNumbers: Int
        ) {

            // Chunks with zero samples, or chunks arriving while paused, return their buffer
            // immediately and produce no frame.
            if (sampleNumbers == 0 || paused) {
                currentDecoder().releaseBuffer(bufferIndex)
                return
            }

            data.rewind()
            // Trims the buffer to the decoded bytes. For example, 2 channels × 1024 samples × 2
            // gives a limit of 4096.
            data.limit(format.channelCount * sampleNumbers * bytesPerSample)

            // Adds sampleNumbers over bytesPerSample × channelCount × sampleRate to the chunk's
            // start time. With values 1024, 2, 2 and 48000, that adds 1024/192000.
            this@AudioDecodeSession.presentationTime = presentationTime.plus(
                Rational(
                    sampleNumbers.toLong(), bytesPerSample.toLong()
                            * format.channelCount
                            * format.sampleRate
                )
            )
            // Inside this callback, presentationTime is the parameter, so the frame carries the
            // chunk's start time while the field holds its end time.
            val frameParams = AudioFrameParams(
                uuid,
                SharedFrameBuffer(presentationTime, data, bufferIndex, AtomicInteger(1))
            )
            onFrameAvailable(frameParams)
        }

        override fun onBufferQueueStatusUpdated(freeBufferSize: Int) {
            freeBuffers = freeBufferSize
            bufferQueueListener?.onBufferQueueStatusUpdated(freeBufferSize)
        }
    }

    private val decoders = decodersProvider.createDecoders(
        context,
        sourceUri,
        null,
        decoderListener,
        outputFormat,
        false
    )

    private fun currentDecoder(): AudioDecoder = decoders.first()

    /**
     * This is an inner class so that release can reach the session's current decoder.
     */
    inner class SharedFrameBuffer(
        override val timestamp: Rational,
        override val buffer: ByteBuffer,
        private val index: Int,
        private val refCount: AtomicInteger
    ) : AudioFrame {

        override fun release() {
            if (refCount.decrementAndGet() == 0) {
                currentDecoder().releaseBuffer(index)
            }
        }

        // The copy shares the original's buffer index and counter object, and the count is not
        // changed here. A release on any copy therefore decrements the same counter.
        override fun copyWith(timestamp: Rational, buffer: ByteBuffer): AudioFrame {
            return SharedFrameBuffer(
                timestamp, buffer, index, refCount
            )
        }
    }

    fun finish() {
        // Marking FINISHED first makes later play() calls return FINISHED without touching the
        // decoder.
        playResult = PlayResult.FINISHED
        decoders.forEach {
            it.interrupt()
        }
    }

    fun release() {
        // Setting paused before clear makes any data still arriving be released rather than
        // emitted.
        paused = true
        decoders.forEach {
            it.clear()
        }
    }

    fun pause() {
        if (paused) return
        paused = true
        decoders.forEach {
            it.interrupt()
        }
    }

    fun seekTo(frameSec: Rational) {
        playResult = null
        // Seconds are converted to microseconds. For example, 1.5 becomes 1500000.
        currentDecoder().seekTo(
            (frameSec.toDouble() * TimeUnit.SECONDS.toMicros(1L)).toLong()
        )
    }
}
