/*
 * Gathers payloads into callSet and posts one EventDispatchRunnable for this instance to the
 * main-looper handler once a shared deadline passes. Each scheduleDispatch moves the deadline to
 * now plus its delay and starts a DispatchThread only when no worker exists yet. The thread reads
 * the deadline again after every sleep, so later calls extend the wait of a thread that is already
 * running.
 */
package app.audio.pcm;

import android.os.Handler;
import android.os.Looper;

/**
 * Like IxneNorState but takes a payload; posts an EventDispatchRunnable to the main looper
 * after the delay.
 */
public class IxneNorViewEvent<T> {
    public interface Listener<T> {
        void onDispatch(T dispatch);
    }

    public final WeakSet<T> callSet = new WeakSet<T>();
    public Listener<T> listener;
    public final Handler handler;
    /**
     * Absolute wall-clock deadline in milliseconds; volatile so the worker sees a deadline moved
     * while it waits.
     */
    public volatile long invocationTime;
    public volatile DispatchThread worker;

    public class DispatchThread extends Thread implements Runnable {
        public DispatchThread() {
        }

        @Override
        public void run() {
            super.run();
            long timeDiff;
            // Sleep until the scheduled time, which may be pushed back while waiting
            while ( (timeDiff = invocationTime - System.currentTimeMillis()) >= 1 ) {
                try {
                    Thread.sleep(timeDiff);
                } catch (InterruptedException ignored) {
                }
            }
            // Posting under the instance lock orders it with the worker check in scheduleDispatch,
            // which locks the same object.
            synchronized (IxneNorViewEvent.this) {
                IxneNorViewEvent.this.handler.post(
                        new EventDispatchRunnable(IxneNorViewEvent.this)
                );
            }
        }
    }

    public IxneNorViewEvent() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Example: a delay of 300 at 5,000 ms sets the deadline to 5,300; a second call at 5,100 with
     * a delay of 300 moves it to 5,400, and the running worker sleeps another 100 ms after waking.
     */
    public IxneNorViewEvent<T> scheduleDispatch(int delayMs, T payload) {
        this.invocationTime = System.currentTimeMillis() + ((long) delayMs);
        this.callSet.add(payload, false);
        // The check and the start run under the instance lock, so two concurrent callers cannot
        // both start a worker.
        synchronized (this) {
            if (worker == null) {
                worker = new DispatchThread();
                worker.start();
            }
        }

        return this;
    }
}
