package app.collections

import android.os.SystemClock
import android.util.LruCache

/**
 * Simple LRU-like thread-safe storage.
 *
 * @param maxSize initial capacity of the map holding expiry times.
 * @param expirationTimeMs value in milliseconds to specify expiration time for each element in the cache.
 */
class LruExpiringCache<K : Any, V>(maxSize: Int, private val expirationTimeMs: Long) {

    /**
     * Sized from maxSize only; the LRU store itself keeps at most 10 entries.
     */
    private val expiryTimes = HashMap<K, Long>(maxSize)
    private val lruStore = LruStore()

    /**
     * One lock covers the freshness check and the removal, so they happen together.
     */
    @Synchronized
    fun getIfFresh(key: K): V? {
        val value = lruStore[key]
        // A value with no recorded expiry counts as expired, since elapsedRealtime never goes
        // below 0.
        if (value != null &&
            SystemClock.elapsedRealtime() >= (expiryTimes[key] ?: 0L)) {
            lruStore.remove(key)
            return null
        }
        return value
    }

    /**
     * Stores the value under key; its expiry starts now (it is set after the store's put, which
     * drops the expiry of a value it replaces).
     */
    @Synchronized
    fun put(key: K, value: V & Any) {
        lruStore.put(key, value)
        expiryTimes[key] = SystemClock.elapsedRealtime() + expirationTimeMs
    }

    // Drops the expiry time of every entry that leaves the LRU store
    inner class LruStore : LruCache<K, V>(10) {

        /**
         * LruCache calls this on explicit remove and on replacement too, not only on eviction.
         */
        override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
            expiryTimes.remove(key)
        }
    }
}
