package app.editor.state

import app.media.BoundedCache
import app.media.CacheRegistry.Cache

/**
 * Process-wide cache of Long values keyed by CacheKey, holding at most 20000 entries.
 */
internal object TimestampCache {
    val cache: Cache<CacheKey, Long> = BoundedCache(20000)
}
