package app.audio.pcm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Hands a target to its listener on the main thread after a delay; asking again for the same target
 * before that moves the call back, so a burst of requests ends in one call.
 */
public class DelayedCallDispatcher<T> {

    /** Told about a target once its delay has passed. */
    public interface Listener {
        void onDispatch(Object target);
    }

    public Listener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<T, Runnable> pending = new HashMap<>();

    /** Calls the listener with [target] after [delayMs], replacing a call for it still waiting. */
    public synchronized void scheduleDispatch(long delayMs, final T target) {
        Runnable old = pending.remove(target);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                synchronized (DelayedCallDispatcher.this) {
                    if (pending.get(target) == this) {
                        pending.remove(target);
                    }
                }
                if (listener != null) {
                    listener.onDispatch(target);
                }
            }
        };
        pending.put(target, call);
        handler.postDelayed(call, delayMs);
    }
}
