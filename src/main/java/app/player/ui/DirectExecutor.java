/*
 * Shared Executor for work that must happen inline: execute returns only after the runnable
 * finishes, and anything the runnable throws reaches the caller.
 */
package app.player.ui;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs each task on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // A null runnable fails here, before anything runs.
        Intrinsics.checkNotNullParameter(runnable, "obj");
        runnable.run();
    }
}
