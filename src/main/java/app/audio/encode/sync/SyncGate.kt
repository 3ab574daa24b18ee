package app.audio.encode.sync

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Gate the video encoder opens after each drain, so a party waiting on encoder progress wakes up.
 */
open class SyncGate {
    private val lock = ReentrantLock()
    private val signalled = lock.newCondition()

    @Volatile
    var signalCount = 0L
        private set

    open fun signal() {
        lock.withLock {
            signalCount++
            signalled.signalAll()
        }
    }
}
