/*
 * Connects the thumbnail loader interface to a native decoder reached through a handle. The handle
 * is created at construction with a callback that turns each decoded frame's string id back into a
 * ParcelUuid and forwards it, with the index and a possibly null bitmap, to the listener.
 * collectThumbs sends per-video metadata and the thumb height for that handle, and the decode and
 * stop calls then act on the same handle. metas is kept between calls so a video seen again reuses
 * its resolved path. destroy releases the handle and sets it to zero.
 */
package com.fenriro.sdk.ve.thumbs

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelUuid

import androidx.annotation.Keep

import app.thumb.collector.ThumbLoader
import app.thumb.collector.ThumbRequestParams
import app.thumb.collector.ThumbResultListener
import app.thumb.collector.ThumbSingleVideoParams

import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.ve.media.FFmpegHelper

import java.util.UUID

class FFmpegThumbCollector(private val context: Context, private val callback: ThumbResultListener) : ThumbLoader {

    /**
     * Starts empty, so on the first collectThumbs call no path can be reused.
     */
    private var metas = emptyArray<NativeSingleVideoRangeThumbsMeta>()
    /**
     * UUID.fromString throws if the native side passes a string that is not a valid UUID.
     */
    private var nativeHandle: Long = nativeInit(object : NativeDecodeThumbnailCallback {
        override fun onDecoded(uuid: String, index: Int, bitmap: Bitmap?) {
            callback.onThumbnailResult(ParcelUuid(UUID.fromString(uuid)), index, bitmap)
        }
    })

    override fun collectThumbs(
        config: ThumbRequestParams.ThumbsConfig,
        videoParams: List<ThumbSingleVideoParams>
    ) {
        // The new array follows the order of videoParams, and videos missing from it are dropped,
        // along with their cached paths.
        metas = videoParams.map { params ->
            val uuid = params.meta.uuid.toString()
            // reuse the path already resolved for this video
            val currentPath = metas.find { it.uuid == uuid }?.path
            val uri = params.requestParams.uri
            val meta = params.meta
            // The path is the cached one, else the SAF read path, else an empty string when that
            // resolves to null.
            NativeSingleVideoRangeThumbsMeta(
                uuid,
                currentPath ?: FFmpegHelper.getSafPathForRead(context, uri) ?: "",
                meta.startOnSourceMicroSec,
                meta.durationMicroSec,
                meta.thumbsCount,
                meta.rotation,
                meta.lastThumbRemainderPart)
        }.toTypedArray()
        nativeSetParams(nativeHandle, metas, config.height)
    }

    override fun collectIndices(thumbIndices: List<IntRange>): Boolean {
        // Only the two ends of each range are sent, as flat pairs: [2..5, 7..7] becomes [2, 5, 7,
        // 7].
        val indices = thumbIndices.flatMapTo(ArrayList()) {
            listOf(it.first, it.last)
        }.toIntArray()

        // An empty request reports success without calling native code.
        return if (indices.isEmpty()) {
            true
        } else {
            nativeDecodeThumbnails(nativeHandle, indices)
        }
    }

    override fun collectFirstFrame(): Boolean {
        return nativeCollectFirstFrames(nativeHandle)
    }

    override fun destroy() {
        nativeDestroy(nativeHandle)
        // After this, stop and decode calls pass a zero handle.
        nativeHandle = 0
    }

    override fun stop() {
        nativeInterruptDecoder(nativeHandle)
    }

    private external fun nativeInit(callback: NativeDecodeThumbnailCallback): Long

    private external fun nativeSetParams(
        handle: Long,
        metas: Array<NativeSingleVideoRangeThumbsMeta>,
        thumbHeight: Int
    )

    private external fun nativeInterruptDecoder(handle: Long)

    private external fun nativeCollectFirstFrames(handle: Long): Boolean

    private external fun nativeDecodeThumbnails(
        handle: Long,
        thumbIndices: IntArray
    ): Boolean

    private external fun nativeDestroy(handle: Long)

    @Keep
    private class NativeSingleVideoRangeThumbsMeta (
        val uuid: String,
        val path: String,
        val startOnSourceMicroSec: Long,
        val durationMicroSec: Long,
        val thumbsCount: Int,
        val rotation: Rotation,
        val lastRemainderPart: Double
    )

    @Keep
    private interface NativeDecodeThumbnailCallback {
        fun onDecoded(uuid: String, index: Int, bitmap: Bitmap?)
    }
}
