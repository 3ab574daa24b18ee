package app.mainfeed.ui;

import java.util.concurrent.Executor;

public final class DirectMainExecutor implements Executor {
    /**
     * Tasks run synchronously, so any exception reaches the caller of execute.
     */
    public static final DirectMainExecutor INSTANCE = new DirectMainExecutor();

    // Runs each task on the calling thread
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
