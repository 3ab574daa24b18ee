/*
 * Delivers one delayed dispatch on the main thread. scheduleIn sets an absolute deadline and
 * starts a WaitThread if no worker exists yet. The thread sleeps until the deadline, then posts a
 * StateDispatchRunnable built from this instance to the main-looper handler. Because the thread
 * reads invocationTime again after each sleep, another scheduleIn call made before the deadline
 * moves it.
 */
package app.audio.pcm;

import android.os.Handler;
import android.os.Looper;

public class IxneNorState<T extends Enum<?>> {
    public final T dispatchKey;

    public class Callbacks extends CommentsAdapter<EnumListener<T>> {
    }

    public interface EnumListener<T extends Enum<?>> {
        void onDispatch(T dispatch);
    }

    public final Callbacks callbacks;
    public final Handler handler;
    /**
     * Absolute wall-clock deadline in milliseconds; volatile so the waiting thread sees updates
     * from scheduleIn.
     */
    public volatile long invocationTime;
    public volatile WaitThread worker;
    public class WaitThread extends Thread implements Runnable {
        public WaitThread() {
        }

        @Override
        public void run() {
            super.run();
            long timeDiff;
            // Sleep until the scheduled time, which may be pushed back while waiting
            while ((timeDiff = invocationTime - System.currentTimeMillis()) >= 1) {
                try {
                    Thread.sleep(timeDiff);
                } catch (InterruptedException ignored) {
                }
            }
            // Posting under the instance lock orders it with startWorker, which locks the same
            // object.
            synchronized (IxneNorState.this) {
                IxneNorState.this.handler.post(
                        new StateDispatchRunnable(IxneNorState.this)
                );
            }
        }
    }


    public IxneNorState(T key) {
        callbacks = new Callbacks();
        handler = new Handler(Looper.getMainLooper());
        dispatchKey = key;
    }

    /**
     * Synchronized so that concurrent callers start at most one worker thread.
     */
    public final synchronized void startWorker() {
        if (worker == null) {
            worker = new WaitThread();
            worker.start();
        }
    }

    /**
     * Example: a delay of 500 at 10,000 ms sets the deadline to 10,500. A zero or negative delay
     * puts the deadline at or before now, so the worker posts without sleeping.
     */
    public IxneNorState<T> scheduleIn(int delayMs) {
        this.invocationTime = System.currentTimeMillis() + ((long) delayMs);
        startWorker();
        return this;
    }
}
