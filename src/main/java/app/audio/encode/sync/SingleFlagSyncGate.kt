package app.audio.encode.sync

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The slideshow's encoding gate (SlideShowTask): each rendered frame is [arm]ed and waits until the
 * encoder has taken it (the encoder's [signal]), so frames go to the muxer one at a time.
 */
class SingleFlagSyncGate : SyncGate() {
    @Volatile
    private var pending = false

    private val lock = ReentrantLock()
    private val released = lock.newCondition()

    fun arm() {
        lock.withLock { pending = true }
    }

    override fun signal() {
        super.signal()
        lock.withLock {
            pending = false
            released.signalAll()
        }
    }

    /** Blocks until the armed frame was taken. */
    fun awaitFrames() {
        lock.withLock {
            while (pending) {
                released.await()
            }
        }
    }
}
