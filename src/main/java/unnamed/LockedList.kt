package unnamed

import java.util.concurrent.locks.ReentrantLock

/** A list that is read and rebuilt only while [lock] is held. */
open class LockedList<T>(val list: MutableList<T>) {
    val lock = ReentrantLock()
}
