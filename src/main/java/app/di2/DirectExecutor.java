/*
 * Runs each task at once on the calling thread, before execute returns; anything the runnable
 * throws reaches the caller.
 */
package app.di2;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
