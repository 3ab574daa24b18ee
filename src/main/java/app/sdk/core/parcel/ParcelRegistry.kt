package app.sdk.core.parcel

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock

/** Remembers, per thread, the last state class read from a parcel, to name the likely culprit of a broken parcel. */
object ParcelRegistry {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val threadClasses = WeakHashMap<Thread, Class<*>>()
}
