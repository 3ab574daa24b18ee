/*
 * Executes commands by posting them to the main thread's queue.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    /**
     * Bound to the main looper at construction, so commands always run on the main thread
     * whichever thread calls execute.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    public void execute(Runnable command) {
        this.mainHandler.post(command);
    }
}
