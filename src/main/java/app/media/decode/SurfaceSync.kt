/*
 * Pipeline event bundling a render surface with a lock that coordinates access to it. It also
 * carries a volatile holder for a timestamp in nanoseconds, which starts at -1.
 */
package app.media.decode

import android.view.Surface
import java.util.concurrent.BrokenBarrierException

class SurfaceSync (
    val surface: Surface,
    val lock: SurfaceLock,
    val timestampRetriever: TimestampHolder,
) : PipelineEvent() {
    class TimestampHolder {
        @Volatile
        var timestampNs = -1L
    }

    interface SurfaceLock {
        fun await()

        @Throws(InterruptedException::class, BrokenBarrierException::class)
        fun signal()

        @Throws(InterruptedException::class)
        fun lock()

        fun unlock()
    }
}
