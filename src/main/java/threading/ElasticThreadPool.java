/*
 * A single-worker named pool that can also run a value-returning task and block until its result
 * is ready.
 */
package threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.core.safe.ValueTask;

public class ElasticThreadPool extends NamedThreadPoolExecutor {
    public ElasticThreadPool(String name) {
        // Defaults are a 60 s keep-alive, an unbounded queue and priority-10 threads named after
        // the pool.
        super(name, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(name, 10));
    }

    public ElasticThreadPool(String name, long keepAliveTime, TimeUnit timeUnit,
                             BlockingQueue<Runnable> workQueue,
                             ThreadFactory threadFactory) {
        super(name, keepAliveTime, timeUnit, workQueue, threadFactory);
    }

    /**
     * Wraps the task in SafeCallable and waits on the future. A failed task, an ExecutionException
     * or an interruption all yield null, so null does not tell failure from a null result.
     */
    public <T> T executeBlocking(ValueTask<T> task) {
        T result = null;
        try {
            result = (T) this.submit(new SafeCallable(task)).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that get() cleared, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
