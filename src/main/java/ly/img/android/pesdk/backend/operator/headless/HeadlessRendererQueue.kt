/*
 * Tracks headless render jobs by int id under a fair lock, with queues of pending and released
 * ids. Work runs on one shared GL thread whose pause state is saved on release and passed to its
 * successor, and job events fan out to all listeners after a list change rebuilds the shared
 * locked copy.
 */
package ly.img.android.pesdk.backend.operator.headless

import android.content.Context
import android.os.PowerManager
import android.util.SparseArray
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import ly.img.android.opengl.egl.GLThread
import ly.img.android.pesdk.utils.SingletonReference
import app.core.AppContext
import unnamed.LockedJobList
import unnamed.LockedList

class HeadlessRendererQueue {

    companion object {
        internal val instance = SingletonReference(factory = ::HeadlessRendererQueue)
    }

    /**
     * Fair lock: waiting threads get it in arrival order, so no caller starves.
     */
    private val jobLock = ReentrantLock(true)
    private val jobs = SparseArray<JobImp<*>>()
    private val pendingIds = LinkedList<Int>()
    private val releasedIds = LinkedList<Int>()
    private val jobList = LockedJobList<RenderJob>(ArrayList())

    /**
     * Reference-counted partial wake lock, created on first use.
     */
    private val wakeLock: PowerManager.WakeLock by lazy {
        (AppContext.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "RenderService_" + System.currentTimeMillis()
                ).apply {
                    // Every acquire must be matched by a release before the CPU may sleep again.
                    setReferenceCounted(true)
                }
    }

    val listeners = CopyOnWriteArrayList<QueueListener>()

    /**
     * Holds the last known resume config
     */
    private var threadConfig = GLThread.ResumeState()
    private val started = AtomicBoolean(false)
    /**
     * Render jobs started on the shared GL thread.
     */
    internal val jobsStarted = AtomicInteger(0)
    /**
     * Shared GL thread; a new one is started from the saved resume state once the old one is terminated.
     */
    internal val renderThread = SingletonReference(
            filter = { !it.isRunning },
            destroy = { threadConfig = it.shutdownForResume() },
            factory = {
                GLThread(threadConfig, true).apply {
                    start()
                }
            }
    )

    /**
     * Each event lambda forwards its arguments to every listener in turn.
     */
    private val onDone = {
        listeners.forEach { it.onDone() }
    }
    private val onJobDone = { job: RenderJob ->
        listeners.forEach { it.onJobDone(job) }
    }
    private val onJobError = { job: RenderJob, error: Throwable ->
        listeners.forEach { it.onJobError(job, error) }
    }
    private val onJobProgressChanged = { job: RenderJob ->
        listeners.forEach { it.onJobProgressChanged(job) }
    }
    private val onJobListChanged = { jobList: LockedList<RenderJob> ->
        // Refresh the shared job list from the current jobs while holding its lock
        val lock = this.jobList.lock
        lock.lock()
        try {
            val list = this.jobList.list
            list.clear()
            // SparseArray iterates by ascending key, so the copy is ordered by job id; an empty
            // registry leaves the list empty.
            for (i in 0 until jobs.size()) {
                list.add(jobs.valueAt(i))
            }
        } finally {
            lock.unlock()
        }
        listeners.forEach { it.onJobListChanged(jobList) }
    }

    private val released = AtomicBoolean(false)
    /**
     * Declared last, so every field above is initialized when this reference is passed out.
     */
    private val queueObserver = QueueObserver(this)
}
