/*
 * Holds one companion-level cache of microsecond durations for DurationProbe.
 */
package app.media.audio

import app.media.BoundedCache
import app.media.CacheRegistry

class DurationCache {
    companion object {
        val durationCache: CacheRegistry.Cache<CacheKey, Long> = BoundedCache(5000)
    }
}
