/*
 * Decodes GIF frames natively and uploads them as RGBA into the currently bound OpenGL texture,
 * keeping decoded frames in a shared FrameCache keyed by uri and index. init throws on a zero
 * handle and reads the size and frame durations once; release() frees the handle and evicts this
 * uri from the cache.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import android.opengl.GLES20
import android.util.Size
import androidx.annotation.Keep
import app.effect.source.GifDecoder
import app.media.decode.FrameCache
import java.nio.ByteBuffer

internal class FFmpegGifDecoder(
    context: Context,
    private val uri: Uri,
    private val framesCache: FrameCache
) : GifDecoder {
    companion object {
        init {
            System.loadLibrary("native-ve-sdk")
        }
    }

    @Keep
    data class Format(
        val width: Int,
        val height: Int,
        val frameDurationsMs: LongArray
    )

    private val handle = nativeInit(FFmpegHelper.getSafPathForRead(context, uri) ?: "")

    private val format: Format
    override val size: Size

    /**
     * Each frame's duration in milliseconds, taken from frameDurationsMs.
     */
    override val frameTimes: List<Long>

    init {
        if (handle == 0L) throw IllegalStateException("Broken gif file")
        format = nativeGetFormat(handle)
        size = Size(format.width, format.height)
        frameTimes = format.frameDurationsMs.toList()
    }

    external fun nativeInit(path: String): Long
    external fun nativeGetFormat(handle: Long): Format
    external fun nativeGetFrame(handle: Long, frameIdx: Int): ByteArray
    external fun nativeClear(handle: Long)

    override fun release() {
        nativeClear(handle)
        framesCache.evictUri(uri)
    }

    override fun seekFrame(index: Int) {
        val cacheKey = FrameCache.CacheKey(uri, index)
        var buffer: ByteBuffer? = framesCache.get(cacheKey)
        // On a miss the frame is decoded and cached; an empty array caches nothing and leaves the
        // texture unchanged.
        if (buffer == null) {
            nativeGetFrame(handle, cacheKey.frameIndex)
                .takeIf { it.isNotEmpty() }
                ?.let {
                    buffer = ByteBuffer.wrap(it)
                    framesCache.put(cacheKey, buffer)
                }
        }
        buffer?.let {
            // Overwrites level 0 of the bound GL_TEXTURE_2D from (0, 0) over the full GIF size, so
            // a GL context must be current on this thread and the texture at least width × height.
            GLES20.glTexSubImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                0,
                0,
                format.width,
                format.height,
                GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE,
                it
            )
        }
    }
}
