package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The editor's thread helpers: runs tasks on the main thread, or on one background worker that takes
 * named tasks in order. A named task queued again before it ran is run once.
 */
class ThreadUtils {

    /** A task for the main thread. */
    abstract class MainThreadRunnable : Runnable

    /** A named task for the worker thread. */
    abstract class WorkerThreadRunnable(@JvmField val name: String) : Runnable {
        /** Queues this task on the worker. */
        fun invoke() = getWorker().addTask(this)
    }

    /** A result filled in by another thread; [get] waits until [done] is set. */
    class ResultHolder {
        @JvmField @Volatile var result: Any? = null
        @JvmField val done = AtomicBoolean(false)

        fun get(): Any? {
            while (!done.get()) Thread.sleep(1)
            return result
        }
    }

    /**
     * A result another thread fills in; the caller [prepare]s it, hands it over and waits on
     * [signal]'s lock (with a timeout of its own) until the other side [release]s it.
     */
    class ResultWaiter {
        class Signal {
            @JvmField val lock: Any = Any()
            @Volatile @JvmField var isReleased = false
        }

        @Volatile @JvmField var result: Any? = null
        @JvmField val signal = Signal()

        fun prepare() {
            signal.isReleased = false
            result = null
        }

        fun release() {
            synchronized(signal.lock) {
                signal.isReleased = true
                (signal.lock as java.lang.Object).notifyAll()
            }
        }
    }

    /** One background thread that runs queued tasks in order; a queued task of the same name is replaced. */
    class Worker(private val threadName: String) {
        private val queue = LinkedHashMap<String, Runnable>()
        private var thread: Thread? = null

        fun addTask(task: WorkerThreadRunnable) {
            synchronized(queue) {
                queue.remove(task.name)
                queue[task.name] = task
                if (thread == null) {
                    thread = Thread({ drain() }, threadName).also { it.start() }
                }
            }
        }

        private fun drain() {
            while (true) {
                val task = synchronized(queue) {
                    val first = queue.entries.firstOrNull()
                    if (first == null) {
                        thread = null
                        return
                    }
                    queue.remove(first.key)
                    first.value
                }
                // A failing task is logged; the worker goes on with the next one.
                try {
                    task.run()
                } catch (e: Exception) {
                    Log.e(threadName, "worker task failed", e)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val mainHandler = Handler(Looper.getMainLooper())

        private val worker = Worker("ImglyWorker")

        /** How many editor screens hold the shared GL renderer (each while it is resumed). */
        private val glRenderHolders = java.util.concurrent.atomic.AtomicInteger(0)

        /** A resumed editor screen takes the shared GL renderer. */
        @JvmStatic
        fun acquireGlRender() {
            glRenderHolders.incrementAndGet()
        }

        /** Gives the GL renderer back; a release without a hold (stop, then destroy) is ignored. */
        @JvmStatic
        fun saveReleaseGlRender() {
            glRenderHolders.updateAndGet { if (it > 0) it - 1 else 0 }
        }

        @JvmStatic
        fun getWorker() = worker

        @JvmStatic
        fun thisIsUiThread() = Looper.myLooper() == Looper.getMainLooper()

        /** Runs [runnable] now when on the main thread, else posts it there. */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (thisIsUiThread()) runnable.run() else mainHandler.post(runnable)
        }

        /** Posts [runnable] to the main thread, also when called from it. */
        @JvmStatic
        fun postToMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }

        /** Runs [block] on the main thread and waits for its value. */
        @JvmStatic
        fun <T> runSyncOnMainThread(block: () -> T): T {
            if (thisIsUiThread()) return block()
            val holder = ResultHolder()
            mainHandler.post {
                holder.result = block()
                holder.done.set(true)
            }
            @Suppress("UNCHECKED_CAST")
            return holder.get() as T
        }
    }
}
