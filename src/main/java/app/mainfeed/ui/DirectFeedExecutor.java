package app.mainfeed.ui;

import java.util.concurrent.Executor;

public final class DirectFeedExecutor implements Executor {
    /**
     * Tasks run synchronously, so any exception reaches the caller of execute.
     */
    public static final DirectFeedExecutor INSTANCE = new DirectFeedExecutor();

    // Runs each task on the calling thread
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
