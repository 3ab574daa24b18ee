/*
 * Sets its thread's priority from the factory and then runs the given task on that thread.
 */
package threading;

import android.os.Process;

import app.media2.CoreUtils;

public final class PriorityRunnable implements Runnable {
    public final  PriorityThreadFactory threadFactory;
    public final  Runnable task;

    public PriorityRunnable(PriorityThreadFactory threadFactory,  Runnable task) {
        this.threadFactory = threadFactory;
        this.task = task;
    }

    public final void run() {
        PriorityThreadFactory threadFactory = this.threadFactory;
        Runnable task = this.task;
        try {
            // The priority applies to the thread that calls run, the pooled thread itself.
            Process.setThreadPriority(threadFactory.priority);
            task.run();
        } catch (Throwable throwable) {
            // Catches anything, including a failure to set the priority, which skips the task. The
            // error is only logged.
            CoreUtils.logError("IBG-Core", "new thread threw an exception" + throwable);
        }
    }
}
