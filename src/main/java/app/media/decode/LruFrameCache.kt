/*
 * Caches decoded frame buffers in an Android LruCache sized in kilobytes, and registers itself
 * with CacheRegistry when built.
 */
package app.media.decode

import android.net.Uri
import android.util.LruCache
import app.media.CacheRegistry
import java.nio.ByteBuffer

class LruFrameCache : FrameCache {
    /**
     * The budget is one fifth of the maximum heap in KB, for example a 256 MB heap gives 52428 KB.
     */
    private val maxSizeKb = Runtime.getRuntime().maxMemory() / 1024 / 5

    private val lruCache = FrameLruCache(maxSizeKb.toInt())

    init {
        synchronized(CacheRegistry) {
            CacheRegistry.registeredCaches.add(this)
        }
    }

    override fun evictUri(uri: Uri) {
        // Filters a snapshot copy, so removing entries doesn't change the map being iterated.
        val snapshot = lruCache.snapshot()

        snapshot.keys
            .filter { key ->
                key.uri == uri
            }.forEach {
                lruCache.remove(it)
            }
    }

    override fun put(key: FrameCache.CacheKey, value: ByteBuffer) {
        lruCache.put(key, value)
    }

    override fun get(key: FrameCache.CacheKey): ByteBuffer? {
        return lruCache.get(key)
    }

    override fun clear() {
        lruCache.evictAll()
    }

    private class FrameLruCache(
        maxSize: Int
    ) : LruCache<FrameCache.CacheKey, ByteBuffer>(maxSize) {
        /**
         * Weighs each entry in whole kilobytes of capacity to match the KB budget, so buffers
         * under 1024 bytes count as zero.
         */
        override fun sizeOf(key: FrameCache.CacheKey, value: ByteBuffer): Int {
            return value.capacity() / 1024
        }
    }
}
