/*
 * Executor that runs each task at once on the calling thread, with no queue and no thread switch.
 * A null task throws at the not-null check.
 */
package app.misabex.feedback;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "obj");
        runnable.run();
    }
}
