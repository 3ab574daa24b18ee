/*
 * Extracts a single frame of a VideoSource as a bitmap and keeps the results in one LruCache
 * shared by all instances through the companion object. decodeAsBitmap checks the cache first and
 * asks the source for a thumbnail only on a miss, then stores any non-null result. The reported
 * size is the source's size, and getDrawable wraps a small bitmap scaled by screen density.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache

import androidx.annotation.Keep

import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.utils.SingletonReference

import kotlin.math.ceil
import kotlin.math.max

/**
 * Decoder class to extract a thumbnail from a video
 */
@Keep
open class VideoThumbnailDecoder(context: Context, private val source: VideoSource, private val time: Long) :
    RasterDecoder() {

    /**
     * Screen density, used to size the drawable thumbnail
     */
    private var uiDensity: Float = context.resources.displayMetrics.density

    override fun decodeAsBitmap(slice: MultiRect?, sampleSize: Int): Bitmap? {
        val sample = max(sampleSize, 1)
        // The key uses the source and the time divided by 1000, so times 1500 and 1999 share key 1
        // and every negative time maps to -1. Slice and sample are not part of the key, so a cache
        // hit returns the stored bitmap unchanged.
        val key = ThumbInfo(source, if (this.time < 0) -1 else this.time / 1000)

        // Each requested dimension is divided by the sample, which is clamped to at least 1 above;
        // a null result is not cached.
        return lruCache[key] ?: source.getThumbnail(
            time * 1000,
            size.width / sample,
            size.height / sample
        ).fallbackCrop(slice, sample)?.also {
            lruCache.put(key, it)
        }
    }

    override fun getDrawable(): Drawable {
        // A 64 by 64 density-independent square; e.g. density 1.5 gives ceil(96.0) = 96 px per
        // side.
        val w = 64
        val h = w

        return BitmapDrawable(
            resources,
            getBitmap(
                ceil(w * uiDensity).toInt(),
                ceil(h * uiDensity).toInt(),
                true,
                null
            )
        )
    }

    override fun decodeSize(): ImageSize {
        return source.size
    }

    /**
     * Use for thumbnail memory cache
     */
    class ThumbInfo(val source: VideoSource, val time: Long) {
        override fun equals(other: Any?): Boolean {
            return source == (other as? ThumbInfo)?.source && time == (other as? ThumbInfo)?.time
        }
        /**
         * Combines both fields that equals compares, so equal keys produce equal hashes.
         */
        override fun hashCode(): Int = 31 * source.hashCode() + time.hashCode()
    }

    companion object {
        private val lruCacheReference = SingletonReference {
            // The budget is 10 MiB counted in bitmap bytes, so eviction follows memory use rather
            // than the number of entries.
            object : LruCache<ThumbInfo, Bitmap>(10 * (1 shl 20)) {
                override fun sizeOf(key: ThumbInfo, value: Bitmap): Int = value.byteCount
            }
        }
        /**
         * Cache for memory thumbnails.
         */
        val lruCache: LruCache<ThumbInfo, Bitmap> by lruCacheReference
    }
}
