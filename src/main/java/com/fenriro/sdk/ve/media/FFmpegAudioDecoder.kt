/*
 * Wraps a native FFmpeg audio decoder behind AudioDecoder: the constructor opens the source and
 * keeps the handle from nativeInit, and play() runs native decoding, which reports back through a
 * DecodeCallback. The callback stores the stream format and tells formatListener, forwards each
 * decoded buffer with an index that releaseBuffer takes back, and passes on buffer-queue counts
 * only when they change.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.Keep
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

internal class FFmpegAudioDecoder(
    context: Context,
    sourceUri: Uri,
    private val formatListener: AudioDecoder.FormatListener?,
    private val frameListener: AudioDecoder.DecoderCallback,
    format: AudioDecoder.Format?,
    waitForNewBuffers: Boolean
) : AudioDecoder {
    @Keep
    interface DecodeCallback {
        fun onMetaReceived(format: Int, channelCount: Int, sampleRate: Int)
        fun onFrameDecoded(
            index: Int,
            buffer: ByteBuffer,
            samples: Int,
            presentationTimeSecNum: Long,
            presentationTimeSecDen: Long
        )

        fun onBufferQueueStatusUpdated(freeBuffers: Int)
    }

    companion object {
        init {
            // Runs when the class is first used, before any nativeInit call.
            System.loadLibrary("native-ve-sdk")
        }
    }

    lateinit var format: AudioDecoder.Format
        private set

    private val handle: Long
    private val callback = object : DecodeCallback {
        @Volatile
        private var lastFreeBuffers: Int = 0

        override fun onBufferQueueStatusUpdated(freeBuffers: Int) {
            // Repeated counts are dropped: 3, 3, 2 reaches the listener as 3 then 2.
            if (lastFreeBuffers == freeBuffers) return
            lastFreeBuffers = freeBuffers
            frameListener.onBufferQueueStatusUpdated(freeBuffers = freeBuffers)
        }

        override fun onFrameDecoded(
            index: Int,
            buffer: ByteBuffer,
            samples: Int,
            presentationTimeSecNum: Long,
            presentationTimeSecDen: Long
        ) {
            // Reads the lateinit format, so onMetaReceived must have run first or the access
            // throws; the time arrives as numerator and denominator for Rational.
            frameListener.onDataDecoded(
                this@FFmpegAudioDecoder.format,
                index,
                buffer,
                Rational(presentationTimeSecNum, presentationTimeSecDen),
                samples
            )
        }

        override fun onMetaReceived(format: Int, channelCount: Int, sampleRate: Int) {
            Log.d(
                "FFmpegAudioDecoder", "onMetaReceived for $handle: " +
                        "$format, $channelCount, $sampleRate"
            )
            this@FFmpegAudioDecoder.format =
                AudioDecoder.Format(format, channelCount, sampleRate)
            formatListener?.onFormatChanged(this@FFmpegAudioDecoder.format)
        }
    }

    init {
        // A null SAF path is passed as an empty string, and a requested output format, if any,
        // goes to native code.
        handle = nativeInit(
            FFmpegHelper.getSafPathForRead(context, sourceUri) ?: "",
            callback,
            format,
            waitForNewBuffers
        )
    }

    external fun nativeInit(
        path: String,
        callback: DecodeCallback,
        format: AudioDecoder.Format?,
        waitForNewBuffers: Boolean
    ): Long

    external fun nativeDecode(handle: Long): Int
    external fun nativeClear(handle: Long)
    external fun nativeReleaseBuffer(handle: Long, index: Int)
    external fun nativeSeekTo(handle: Long, positionUs: Long)
    external fun nativeInterrupt(handle: Long)

    override fun play(): MediaDecoder.PlayResult {
        // A handle of −1 skips native decoding; its 0 maps to FAILED, as does any code other than
        // 1 or 2.
        val res = if (handle != -1L) nativeDecode(handle) else 0
        return when (res) {
            1 -> MediaDecoder.PlayResult.FINISHED
            2 -> MediaDecoder.PlayResult.PAUSED
            else -> MediaDecoder.PlayResult.FAILED
        }
    }

    override fun interrupt() {
        nativeInterrupt(handle)
    }

    /**
     * Position is in microseconds.
     */
    override fun seekTo(frameUs: Long) {
        if (handle != -1L) {
            nativeSeekTo(handle, frameUs)
        }
    }

    override fun releaseBuffer(index: Int) {
        // Index −1 is ignored rather than passed to native code.
        if (index == -1) return
        nativeReleaseBuffer(handle, index)
    }

    override fun clear() {
        nativeClear(handle)
    }
}
