/*
 * Runs each submitted task on the calling thread before execute returns, and exposes one shared
 * instance as a constant.
 */
package app.post.adapter;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * An {@link Executor} that directly invokes {@link Runnable#run}.
 */
public final class DirectExecutor implements Executor {

    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public void execute(Runnable obj) {
        // A null task throws here and never reaches run.
        Intrinsics.checkNotNullParameter(obj, "obj");
        obj.run();
    }
}
