/*
 * Runs a task inline, only when BackgroundExecutor has a context.
 */
package threading;

import app.media2.CoreUtils;

public class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public void run() {
        // With no context the task is skipped silently.
        if (BackgroundExecutor.getContext() == null) {
            return;
        }
        try {
            task.run();
        } catch (OutOfMemoryError oom) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "low memory, can't run task", oom);
        }
    }
}
