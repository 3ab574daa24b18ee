/*
 * Creates plain threads for an executor and stores each new thread's id in
 * Session.executorThreadId, so only the most recently created thread's id is kept.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.Session;

import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory implements ThreadFactory {
    public static final ExecutorThreadFactory instance = new ExecutorThreadFactory();

    @Override public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        Session.executorThreadId = thread.getId();
        return thread;
    }
}
