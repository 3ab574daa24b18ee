/*
 * Feeds PCM audio frames into a native converter created from inFormat, a filter-graph string,
 * waitForNewBuffers and a BufferQueue handle. convert sends each frame's bytes as a sample count
 * with its rational timestamp, or a null buffer with zero samples, and maps the native int result
 * to ConvertResult. SharedAudioBuffer wraps native output by data index with an AtomicInteger
 * shared across copies, and frees that index once the count reaches zero. handle is declared after
 * bytesPerFrame and callback, so both are set when nativeInit runs.
 */
package com.fenriro.sdk.ve.media

import android.os.ParcelUuid
import androidx.annotation.Keep
import app.editor.state.AudioFrameParams
import app.export.util.mapCodeToIndex
import app.media.audio.AudioFrame
import app.media.decode.NativeAudioListener
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

class SingleAudioFormatter(
    val uuid: ParcelUuid,
    val inFormat: AudioDecoder.Format = AudioDecoder.Format.DEFAULT,
    filterGraph: String,
    waitForNewBuffers: Boolean = false,
    bufferQueue: BufferQueue,
    val frameListener: (AudioFrameParams) -> Unit
) {
    companion object {
        init {
            System.loadLibrary("native-ve-sdk")
        }
    }

    enum class ConvertResult {
        SUCCESS,
        RETRY_LATER,
        FAILED,
        FINISHED;

        companion object
    }

    @Keep
    interface NativeListener {
        fun onAudioBufferConverted(dataIndex: Int, data: ByteBuffer,
                                   presentationTimeSecNum: Long, presentationTimeSecDen: Long, samples: Int)
    }

    inner class SharedAudioBuffer(var timestampSec: Rational,
                                  override val buffer: ByteBuffer,
                                  private val dataIndex: Int,
                                  private val refCount: AtomicInteger) : AudioFrame {
        override val timestamp: Rational
            get() = timestampSec

        override fun release() {
            // The native buffer for dataIndex is freed only on the release that brings the shared
            // counter to exactly zero.
            if (refCount.decrementAndGet() == 0) {
                nativeReleaseBuffer(handle, dataIndex)
            }
        }

        /**
         * The copy shares dataIndex and the same counter without incrementing it.
         */
        override fun copyWith(timestampSec: Rational, buffer: ByteBuffer): AudioFrame =
            SharedAudioBuffer(timestampSec, buffer, dataIndex, refCount)
    }

    private var lastTimestamp = Rational()

    /**
     * convert divides remaining bytes by this value. With 2 channels and mapCodeToIndex returning
     * 2, 4096 bytes become 1024 samples; a value of 0 makes that division throw
     * ArithmeticException.
     */
    val bytesPerFrame = inFormat.channelCount * inFormat.format.mapCodeToIndex()

    private val callback = NativeAudioListener(this)
    /**
     * callback must already be constructed here, since it is passed to nativeInit.
     */
    val handle = nativeInit(inFormat, filterGraph, waitForNewBuffers,
        callback, bufferQueue.handle)

    // Returns the execution result of conversion.
    fun convert(frame: AudioFrame?): ConvertResult {
        // A frame with zero capacity is treated like null. A frame with capacity but nothing
        // remaining still sends its buffer with a count of 0.
        val res = if (frame != null && frame.buffer.capacity() > 0) {
            nativeAdd(handle, frame.buffer, frame.buffer.position(), frame.buffer.remaining() / bytesPerFrame,
                frame.timestamp.numerator, frame.timestamp.denominator)
        } else {
            // The null case passes a 0/1 timestamp, so the denominator is never zero.
            nativeAdd(handle, null, 0, 0, 0, 1)
        }
        // Native codes 0 to 3 map to results; any other code throws IllegalArgumentException.
        return when (res) {
            0 -> ConvertResult.FINISHED
            1 -> ConvertResult.SUCCESS
            2 -> ConvertResult.FAILED
            3 -> ConvertResult.RETRY_LATER
            else -> throw IllegalArgumentException("Not supported type")
        }
    }

    private external fun nativeAdd(handle: Long, inSamples: ByteBuffer?, offset: Int,
                                   sampleCount: Int, ptsNum: Long, ptsDen: Long): Int

    private external fun nativeInit(streamFormat: AudioDecoder.Format,
                                    filters: String,
                                    waitForNewBuffers: Boolean,
                                    callback: NativeListener,
                                    queue: Long): Long

    external fun nativeFlush(handle: Long): Int
    private external fun nativeReleaseBuffer(handle: Long, dataIndex: Int)
    external fun nativeClear(handle: Long)
}
