/*
 * Cache of frame buffers keyed by URI and frame index, with removal of every frame of one URI.
 */
package app.media.decode

import android.net.Uri
import app.media.CacheRegistry
import java.nio.ByteBuffer

interface FrameCache : CacheRegistry.Cache<FrameCache.CacheKey, ByteBuffer> {
    fun evictUri(uri: Uri)

    data class CacheKey(
        val uri: Uri,
        val frameIndex: Int
    )
}
