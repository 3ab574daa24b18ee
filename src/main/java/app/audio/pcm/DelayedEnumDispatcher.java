package app.audio.pcm;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls its listeners with key once a delay has passed. Asking again before then moves the
 * deadline, so a burst of requests ends in one call. The wait runs on a thread of its own, which
 * then runs a TimedNotifyTask; the listeners are called on that thread.
 */
public class DelayedEnumDispatcher<E extends Enum<?>> {
    public interface EnumListener<E> {
        void onDispatch(E item);
    }

    public final CopyOnWriteArrayList<EnumListener<E>> callbacks = new CopyOnWriteArrayList<>();
    public final E key;
    public volatile long deadline;
    public volatile Thread worker;

    public DelayedEnumDispatcher(E key) {
        this.key = key;
    }

    /** Calls the listeners delayMillis from now, unless this is asked again before then. */
    public synchronized void dispatchDelayed(long delayMillis) {
        deadline = System.currentTimeMillis() + delayMillis;
        if (worker == null) {
            startWorker();
        }
    }

    /** Waits until the deadline, then lets a TimedNotifyTask call the listeners or wait again. */
    public synchronized void startWorker() {
        final long wait = Math.max(deadline - System.currentTimeMillis(), 0);
        worker = new Thread(() -> {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                return;
            }
            new TimedNotifyTask(this).run();
        }, "DelayedEnumDispatcher");
        worker.start();
    }
}
