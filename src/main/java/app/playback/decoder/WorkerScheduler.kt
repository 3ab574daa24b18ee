/*
 * Runs each decoder worker as a task on a fixed pool of parallelWorkerCount + 1 threads. The
 * priorities map is keyed by workerId, and its values are passed as thread ids to
 * setThreadPriority, with -1 meaning none is recorded. An entry marks a worker as scheduled until
 * restorePriority removes it.
 */
package app.playback.decoder

import android.os.Process
import app.editor.state.VideoDecoderWorker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class WorkerScheduler(parallelWorkerCount: Int) {
    internal val executor = Executors.newFixedThreadPool(parallelWorkerCount + 1)
    @JvmField
    internal val priorities = ConcurrentHashMap<Int, Int>()
    @JvmField
    internal val activeWorkerId = AtomicInteger(-1)

    /**
     * Clears activeWorkerId if it holds this worker's id and resets any recorded thread to default
     * priority. It always drops the entry, so the worker can be scheduled again.
     */
    fun restorePriority(worker: VideoDecoderWorker) {
        if (activeWorkerId.get() == worker.workerId) {
            activeWorkerId.set(-1)
        }

        priorities[worker.workerId]
            ?.takeIf { it != -1 }
            ?.let {
                Process.setThreadPriority(it, Process.THREAD_PRIORITY_DEFAULT)
            }
        priorities.remove(worker.workerId)
    }

    fun scheduleWorker(priority: Int, worker: VideoDecoderWorker) {
        // A worker that already has an entry is not submitted a second time.
        if (!priorities.containsKey(worker.workerId)) {
            priorities[worker.workerId] = -1
            // Stores the priority argument as given.
            activeWorkerId.set(priority)
            executor.submit(VideoDecoderWorkerTask(worker, this))
        }
    }
}
