/*
 * Wraps a native container reader that is addressed by a Long handle. create opens the Uri through
 * FFmpegHelper and passes the resulting path to nativeInit, or an empty string when no descriptor
 * could be opened; it returns null when the handle is 0. The constructor then calls
 * nativeLoadFormat. trackFormat is assigned only in the two @Keep format callbacks, and reading it
 * before either has run throws IllegalStateException. Sample access (advance, currentSampleTime,
 * isCurrentSampleIFrame, readCurrentSamples, nativeSeekTo) works entirely through the same handle.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import androidx.annotation.Keep
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.video.AvcConfig
import com.google.android.exoplayer2.video.HevcConfig
import java.nio.ByteBuffer
import kotlin.properties.Delegates

/**
 * Reads media container files.
 */
class FFmpegMediaExtractor private constructor(val handle: Long) {
    
    companion object {
        init {
            // Runs when the class is first initialized, so the library is loaded before any
            // external function is called.
            System.loadLibrary("native-ve-sdk")
        }

        fun create(context: Context, uri: Uri, enableLog: Boolean): FFmpegMediaExtractor? {
            val path = FFmpegHelper.getSafPathForRead(context, uri)
            val nativeHandle = nativeInit(path ?: "", enableLog)
            return if (nativeHandle != 0L) {
                FFmpegMediaExtractor(nativeHandle)
            } else null
        }

        private external fun nativeInit(streamName: String, enableLog: Boolean): Long
    }

    var trackFormat: MediaFormat by Delegates.notNull()
        private set
    private external fun nativeLoadFormat(handle: Long)

    /**
     * Declared after the trackFormat delegate, so the delegate already exists if a format callback
     * assigns trackFormat during nativeLoadFormat.
     */
    init {
        nativeLoadFormat(handle)
    }


    external fun nativeSeekTo(handle: Long, position: Long)
    private external fun nativeAdvance(handle: Long): Boolean
    external fun nativeRelease(handle: Long)


    external fun isCurrentSampleIFrame(handle: Long): Boolean
    private external fun getCurrentSampleTime(handle: Long): Long

    external fun readCurrentSamples(handle: Long, buffer: ByteBuffer): Int

    @Keep
    private fun onVideoFormatLoaded(codecName: String, width: Int, height: Int, rotation: Int,
                                    frameRate: Float, duration: Long, csd: ByteArray?) {
        // Maps the codec name to a MIME type: "h264" becomes "video/avc", and "hevc" becomes
        // "video/hevc", which equals MIMETYPE_VIDEO_HEVC.
        val mime = "video/"+codecName.replace("h264", "avc")
        val format = MediaFormat.createVideoFormat(mime, width, height)
        format.setInteger(MediaFormat.KEY_ROTATION, rotation)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate.toInt())
        format.setLong(MediaFormat.KEY_DURATION, duration)
        // For AVC, width and height are rounded up to multiples of 16. At 1920x1080 this gives
        // 120*68*256 = 2,088,960; other codecs use width*height.
        val maxChunk = when (mime) {
            MediaFormat.MIMETYPE_VIDEO_AVC -> {
                ((width + 15) / 16) * ((height + 15) / 16) * 16 * 16
            }
            else -> width*height
        }
        // Integer math runs left to right. For AVC at 1920x1080: 2,088,960*3/2/2 = 1,566,720. For
        // HEVC: 2,073,600*3/2/4 = 777,600.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxChunk * 3 / 2 / (
                when (mime) {
                    MediaFormat.MIMETYPE_VIDEO_AVC -> 2
                    MediaFormat.MIMETYPE_VIDEO_HEVC -> 4
                    else -> 1
                })
        )

        // AVC and HEVC extra data are parsed with ExoPlayer's config parsers into a list of
        // initialization buffers. Any parse failure falls back to the raw bytes as a single entry,
        // and a null csd produces an empty list, so no csd keys are set.
        val csdData = csd?.let { extraData ->
            try {
                val bytes = ParsableByteArray(extraData)
                when (mime) {
                    MediaFormat.MIMETYPE_VIDEO_AVC -> {
                        AvcConfig.parse(bytes).initializationData
                    }
                    MediaFormat.MIMETYPE_VIDEO_HEVC -> {
                        HevcConfig.parse(bytes).initializationData
                    }
                    else -> {
                        listOf(extraData)
                    }
                }
            } catch (ex: Throwable) {
                listOf(extraData)
            }
        } ?: listOf()

        // Entries are stored in order as csd-0, csd-1 and so on.
        csdData.forEachIndexed { i, bytes ->
            format.setByteBuffer("csd-$i", ByteBuffer.wrap(bytes))
        }

        trackFormat = format
    }

    @Keep
    private fun onAudioFormatLoaded(codecName: String, sampleRate: Int, channelCount: Int, duration: Long, csd: ByteArray?) {
        // "aac" and "mp3" map to the platform constants; any other name is simply prefixed with
        // "audio/".
        val mime = when (codecName) {
            "aac" -> MediaFormat.MIMETYPE_AUDIO_AAC
            "mp3" -> MediaFormat.MIMETYPE_AUDIO_MPEG
            else -> "audio/"+codecName
        }
        val format = MediaFormat.createAudioFormat(mime,
            sampleRate, channelCount)
        format.setLong(MediaFormat.KEY_DURATION, duration)
        // Unlike the video path, audio extra data is stored unparsed as a single csd-0.
        csd?.let {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(csd))
        }
        trackFormat = format
    }

    /** Advances to the next sample. */
    fun advance(): Boolean = nativeAdvance(handle)

    /**
     * Queried from native code on every read rather than cached.
     */
    val currentSampleTime: Long
        get() = getCurrentSampleTime(handle)
}
