/*
 * Makes two threads meet at a two-party CyclicBarrier, where signal and await each block until the
 * other arrives and await then resets it. lock and unlock use a one-permit semaphore.
 */
package app.playback.decoder

import app.media.decode.SurfaceSync.SurfaceLock
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Semaphore

class WorkerBarrier : SurfaceLock {
    private val mutex = Semaphore(1)
    private val barrier = CyclicBarrier(2)

    override fun signal() {
        barrier.await()
    }

    override fun await() {
        barrier.await()
        barrier.reset()
    }

    override fun lock() {
        mutex.acquire()
    }

    override fun unlock() {
        mutex.release()
    }
}
