/*
 * Keeps caches in an insertion-ordered LinkedHashSet; BoundedCache adds itself while holding this
 * object's lock.
 */
package app.media

object CacheRegistry {
    @kotlin.jvm.JvmField
    val registeredCaches: MutableSet<CacheRegistry.Cache<*, *>> = java.util.LinkedHashSet<CacheRegistry.Cache<*, *>>()

    interface Cache<K, V> {
        fun clear(): Unit
        fun put(key: K, value: V): Unit
        operator fun get(key: K): V?
    }
}
