/*
 * Implements VideoDecoder on top of a native decoder addressed by handle. The constructor opens
 * the Uri through FFmpegHelper and passes decodeCallback to nativeInit; the native side then
 * reports metadata, frames and seeks through that callback. onMetaReceived either flags an
 * unsupported color format and interrupts decoding, or builds decodeParams from the reported
 * values plus formatListener's draw parameters. Frames are forwarded together with decodeParams,
 * so a frame that arrives before metadata throws UninitializedPropertyAccessException. After the
 * unsupported-format path, play reports FAILED.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.Keep
import app.media.decode.FrameDecodeEvent
import app.media.decode.VideoDecoder
import java.nio.ByteBuffer

/**
 * FFmpeg-based video decoder.
 */
internal class FFmpegVideoDecoder(
    context: Context, sourceUri: Uri,
    eventQueueLimit: Int,
    private val frameListener: FrameDecodeEvent.DecodeCallback,
    private val formatListener: VideoDecoder.DecoderCallback
) : VideoDecoder {
    /**
     * Native callback interface.
     */
    @Keep
    private interface DecodeCallback {
        fun onMetaReceived(containerWidth: Int, containerHeight: Int, colorFormat: Int,
                           rotation: Int, frameRate: Int, startUs: Long, endUs: Long)

        fun onFrameDecoded(index: Int, buffer: ByteBuffer, presentationTimeUs: Long)

        fun onSeekPerformed(seekUs: Long)
    }

    /**
     * Set only when onMetaReceived gets color format -1; interrupt() does not set it.
     */
    private var interrupted = false

    /**
     * Initialized before handle, so nativeInit receives a non-null callback; if this property were
     * declared after handle, it would still be null during nativeInit.
     */
    private val decodeCallback = object : DecodeCallback {
        override fun onMetaReceived(containerWidth: Int, containerHeight: Int, colorFormat: Int,
                                    rotation: Int, frameRate: Int, startUs: Long, endUs: Long) {
            Log.d("FFmpegMovieDecoder", "Receive meta")
            when (colorFormat) {
                -1 -> {
                    Log.w("FFmpegMovieDecoder", "Unsupported color format!")
                    // Interrupt video decoder.
                    interrupted = true
                    nativeInterrupt(handle)
                }
                else -> {
                    // The range is inclusive at both ends.
                    val range = startUs..endUs
                    formatListener.onFrameRangeReady(range, frameRate)
                    // Draw parameters are fetched from formatListener after the frame range has
                    // been reported, then combined with the container values into decodeParams.
                    val format = formatListener.getDrawParams()
                    decodeParams = DecodeParams(
                        containerWidth,
                        containerHeight,
                        rotation,
                        colorFormat,
                        format.drawParams,
                        format.drawSize
                    )
                    formatListener.onDecodeParams(decodeParams)
                }
            }
        }

        override fun onFrameDecoded(index: Int, buffer: ByteBuffer, presentationTimeUs: Long) {
            // Once an unsupported format has been seen, frames are dropped here and never reach
            // frameListener.
            if (!interrupted) {
                frameListener.onFrameDecoded(
                    decodeParams,
                    index,
                    buffer,
                    presentationTimeUs,
                    0
                )
            }
        }

        override fun onSeekPerformed(seekUs: Long) {
            formatListener.onSeekPerformed(seekUs)
        }
    }

    lateinit var decodeParams: DecodeParams

    private val handle: Long = nativeInit(
        FFmpegHelper.getSafPathForRead(context, sourceUri) ?: "",
        eventQueueLimit, decodeCallback
    )

    companion object {
        init {
            System.loadLibrary("native-ve-sdk")
        }
    }


    @Keep
    private external fun nativeInit(path: String, eventQueueLimit: Int,
                                    cb: DecodeCallback): Long

    /**
     * Returns FINISHED only when the handle is not -1, nativeDecode returns true and no
     * unsupported format was reported; every other case is FAILED, and PAUSED is never returned.
     */
    override fun play(): MediaDecoder.PlayResult = if (
        handle != -1L && nativeDecode(handle) && !interrupted) {
        MediaDecoder.PlayResult.FINISHED
    } else {
        MediaDecoder.PlayResult.FAILED
    }

    private external fun nativeDecode(handle: Long): Boolean

    override fun seekTo(frameUs: Long) {
        nativeSeekTo(handle, frameUs)
    }

    private external fun nativeSeekTo(handle: Long, frameUs: Long)

    /**
     * Stops native decoding without setting interrupted, so the result of play still depends on
     * nativeDecode.
     */
    override fun interrupt() {
        nativeInterrupt(handle)
    }

    override fun releaseBuffer(idx: Int) {
        nativeReleaseBuffer(handle, idx)
    }

    override fun clear() {
        nativeClear(handle)
    }

    private external fun nativeInterrupt(handle: Long)
    private external fun nativeReleaseBuffer(handle: Long, idx: Int)
    private external fun nativeClear(handle: Long)
}
