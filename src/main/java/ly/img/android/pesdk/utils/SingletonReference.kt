package ly.img.android.pesdk.utils

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.reflect.KProperty

/**
 * Holds one lazily made instance: [factory] makes it on the first read of [value], [filter] tells when the
 * held instance is outdated (it is then destroyed and made anew on that read), and [destroy] frees an
 * instance that is dropped.
 */
class SingletonReference<T>(
    private val filter: ((T) -> Boolean)? = null,
    private val destroy: ((T) -> Unit)? = null,
    private val factory: () -> T
) {
    private val lock = ReentrantLock(true)
    private var held: T? = null

    @Volatile
    var isInitialized = false
        private set

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() = lock.withLock {
            if (isInitialized && filter?.invoke(held as T) == true) drop()
            if (!isInitialized) {
                held = factory()
                isInitialized = true
            }
            held as T
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    /** The held instance, or null when none is made; never makes one. */
    fun valueOrNull(): T? = lock.withLock { if (isInitialized) held else null }

    /** Runs [block] on the held instance, if one is made. */
    @Suppress("UNCHECKED_CAST")
    fun withValue(block: (T) -> Unit) = lock.withLock { if (isInitialized) block(held as T) }

    /** Destroys the held instance, so the next read makes a new one; [ignoreSync] skips the lock. */
    fun destroy(ignoreSync: Boolean = false) {
        if (ignoreSync) drop() else lock.withLock { drop() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun drop() {
        if (isInitialized) {
            val old = held as T
            held = null
            isInitialized = false
            this.destroy?.invoke(old)
        }
    }
}
