/*
 * Size-bounded cache backed by Android's LruCache, which evicts least recently used entries; each
 * instance adds itself to CacheRegistry at construction, while holding the registry object's lock.
 */
package app.media

import android.util.LruCache

class BoundedCache<K : Any, V : Any>(size: Int) : CacheRegistry.Cache<K, V> {
    @JvmField
    val lruCache: LruCache<K, V> = LruCache<K, V>(size)
    override fun clear() {
        lruCache.evictAll()
    }

    override fun put(key: K, value: V) {
        lruCache.put(key, value)
    }

    override fun get(key: K): V? {
        return lruCache.get(key)
    }

    init {
        synchronized(CacheRegistry) {
            CacheRegistry.registeredCaches.add(this)
        }
    }
}
