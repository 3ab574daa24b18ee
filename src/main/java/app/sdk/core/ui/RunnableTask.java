package app.sdk.core.ui;

import app.tasks.Task;

/**
 * Queues a plain Runnable on the TaskManager.
 */
public class RunnableTask implements Task {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
