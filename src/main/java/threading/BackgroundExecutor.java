package threading;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.ContextProvider2;
import app.core.safe.ValueTask;

/**
 * The SDK's executors: a shared pool for background work, a pool for computations, one
 * single-thread queue per name (made on first use and kept), and the main thread.
 */
public class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private static final Map<String, ElasticThreadPool> QUEUES = new HashMap<>();
    private static MainThreadExecutor mainThreadExecutor;

    public final Executor ioExecutor;
    public final Executor computationExecutor;

    private BackgroundExecutor() {
        int cpus = Runtime.getRuntime().availableProcessors();
        ioExecutor = newPool("core-io-executor", cpus * 2);
        computationExecutor = newPool("core-computation-executor", cpus);
    }

    private static ThreadPoolExecutor newPool(String name, int size) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(name, 10));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    /** The SDK's context; tasks handed to {@link #execute} are dropped while it is null. */
    public static Context getContext() {
        return ContextProvider2.getContext();
    }

    public static Executor getExecutor() {
        return INSTANCE.ioExecutor;
    }

    public static void execute(Runnable task) {
        INSTANCE.ioExecutor.execute(new SafeRunnable(task));
    }

    /** One queue per name: tasks given to the same name run one at a time, in order. */
    public static synchronized ElasticThreadPool getSingleThreadExecutor(String name) {
        ElasticThreadPool queue = QUEUES.get(name);
        if (queue == null) {
            queue = new ElasticThreadPool(name);
            QUEUES.put(name, queue);
        }
        return queue;
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        synchronized (BackgroundExecutor.class) {
            if (mainThreadExecutor == null) {
                mainThreadExecutor = new MainThreadExecutor();
            }
        }
        mainThreadExecutor.execute(task);
    }

    /** Runs the task on the calling thread; a failure is reported and gives null. */
    @SuppressWarnings("unchecked")
    public <T> T runSafely(ValueTask<T> task) {
        return (T) new SafeCallable(task).call();
    }
}
