/*
 * Runs its task on the shared computation executor, but only when BackgroundExecutor has a
 * context.
 */
package threading;

import app.media2.CoreUtils;

public class ComputationTask implements Runnable {
    public final Runnable task;

    public ComputationTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public void run() {
        // Without a context the task is dropped silently.
        if (BackgroundExecutor.getContext() == null) {
            return;
        }
        try {
            // An OutOfMemoryError raised while handing the task over is logged, not rethrown.
            BackgroundExecutor.getInstance().computationExecutor.execute(task);
        } catch (OutOfMemoryError oom) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "low memory, can't run computation task", oom);
        }
    }
}
