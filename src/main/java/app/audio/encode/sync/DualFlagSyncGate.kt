package app.audio.encode.sync

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The trimmer's re-encoding gate (VideoTrimWork): a rendered frame waits until the encoder has taken
 * the previous one (the encoders' [signal]: the first flag) and its audio was queued ([releaseSecond]:
 * the second flag). The worker sets both flags pending once two frames went through.
 */
class DualFlagSyncGate : SyncGate() {
    /** Frames the encoder has taken. */
    @JvmField
    val frameCounter = AtomicInteger()

    @Volatile
    @JvmField
    var pendingFirst = false

    @Volatile
    @JvmField
    var pendingSecond = false

    private val lock = ReentrantLock()
    private val released = lock.newCondition()

    override fun signal() {
        super.signal()
        lock.withLock {
            frameCounter.incrementAndGet()
            pendingFirst = false
            released.signalAll()
        }
    }

    fun releaseSecond() {
        lock.withLock {
            pendingSecond = false
            released.signalAll()
        }
    }

    /** Blocks until neither flag is pending. */
    fun awaitFrames() {
        lock.withLock {
            while (pendingFirst || pendingSecond) {
                released.await()
            }
        }
    }
}
