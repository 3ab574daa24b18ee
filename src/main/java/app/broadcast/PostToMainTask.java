/*
 * When run, posts the wrapped task to the main looper of the session's context; if the session is
 * already released, the task is dropped rather than posted.
 */
package app.broadcast;

import android.os.Handler;

import com.amazonaws.ivs.broadcast.Session;

public final class PostToMainTask implements Runnable {
    public final Session session;
    public final Runnable task;

    public PostToMainTask(Session session, Runnable task) {
        this.session = session;
        this.task = task;
    }

    @Override public final void run() {
        if (!session.isReleased) {
            new Handler(session.context.getMainLooper()).post(task);
        }
    }
}
