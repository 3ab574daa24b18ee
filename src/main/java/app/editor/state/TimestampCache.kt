package app.editor.state

import app.media.CacheRegistry
import app.media.CacheRegistry.Cache

/**
 * Process-wide cache of Long values keyed by CacheKey, created with the argument 20000.
 */
object TimestampCache {
    val cache: Cache<CacheKey, Long> = CacheRegistry.instance.create(20000)
}
