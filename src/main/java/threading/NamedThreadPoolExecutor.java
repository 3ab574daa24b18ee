/*
 * A thread pool with exactly one worker that wraps every command for error reporting. After a task
 * finishes it notifies an optional idle listener, passing the pool's name, when no other work is
 * pending.
 */
package threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.media2.CoreUtils;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    public IdleListener idleListener;
    public String name;

    public NamedThreadPoolExecutor(String name, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        // Core and maximum size are both 1, so tasks run one at a time on a single worker.
        super(1, 1, keepAliveTime, timeUnit, workQueue, threadFactory);
        this.name = name;
    }

    public void execute(Runnable command) {
        // Commands that come in through submit are also routed here and wrapped, so task failures
        // are reported instead of killing the worker.
        super.execute(new ExceptionHandlingRunnable(command));
    }

    public void afterExecute(Runnable runnable, Throwable throwable) {
        try {
            super.afterExecute(runnable, throwable);
            // The finishing task still counts as active here, hence the limit of one. An empty
            // queue then means the pool is about to go idle.
            if (this.getActiveCount() <= 1 && this.getQueue().isEmpty()) {
                IdleListener idleListener = this.idleListener;
                if (idleListener != null) {
                    idleListener.onIdle(this.name);
                }
            }
        } catch (Throwable error) {
            // A failure in the hook or the listener is reported and swallowed, so it cannot end
            // the worker.
            CoreUtils.reportNonFatalWithDefault(error, null, 2);
            if (error instanceof OutOfMemoryError) {
                CoreUtils.reportOomError((OutOfMemoryError) error);
            }
        }
    }
}
