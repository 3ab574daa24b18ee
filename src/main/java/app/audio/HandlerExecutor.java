/*
 * Adapts an Android Handler to the Executor interface: each task is posted to run on the handler's
 * thread.
 */
package app.audio;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
