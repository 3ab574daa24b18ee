/*
 * Implements the surface lock with a one-permit semaphore, so any thread may unlock it and a
 * repeated lock blocks; await and signal do nothing.
 */
package app.export.encoder

import app.media.decode.SurfaceSync.SurfaceLock
import java.util.concurrent.Semaphore

internal class SemaphoreLock : SurfaceLock {

    private val semaphore = Semaphore(1)

    override fun lock() {
        semaphore.acquire()
    }

    override fun unlock() {
        semaphore.release()
    }

    override fun await() {}

    override fun signal() {}
}
