/*
 * Notifies weakly held state sources of changes through a ChangeListener. dispatchWorkerEvents
 * hands each source in the worker set to onAdded, and dispatchMainThreadEvents hands each source
 * in the main set to onUpdated. Four ready-made runnables wrap these calls for ThreadUtils
 * main-thread and worker-thread scheduling, with and without the propagate flag. Each pending flag
 * is cleared as its dispatch starts.
 */
package app.state.events;

import app.audio.pcm.WeakSet;

import app.lazy.list.ChangeListener;
import app.lazy.list.StateSource;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;

public class StateEventDispatcher {
    public ChangeListener getUpdated;
    public final WeakSet<StateSource> stateListeners;
    public final WeakSet<StateSource> workerListeners;
    public final WeakSet<StateSource> mainListeners;
    public final AtomicBoolean workerEventsPending = new AtomicBoolean(false);
    public final AtomicBoolean mainThreadEventsPending = new AtomicBoolean(false);
    public final ThreadUtils.MainThreadRunnable workerEventsRunnable = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            dispatchWorkerEvents(false);
        }
    };
    public final ThreadUtils.MainThreadRunnable workerEventsRunnableWithFlag = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            dispatchWorkerEvents(true);
        }
    };
    public final ThreadUtils.WorkerThreadRunnable mainThreadEventsRunnable = new ThreadUtils.WorkerThreadRunnable("callWorkerEventsFromMainThread") {
        @Override
        public void run() {
            dispatchMainThreadEvents(false);
        }
    };
    public final ThreadUtils.WorkerThreadRunnable mainThreadEventsRunnableWithFlag = new ThreadUtils.WorkerThreadRunnable("callWorkerEventsFromMainThread") {
        @Override
        public void run() {
            dispatchMainThreadEvents(true);
        }
    };
    public StateHandler stateHandler;
    public HashSet<String> initStates;

    public void dispatchWorkerEvents(boolean shouldPropagate) {
        // Clearing the flag before the loop means that a flag set again during iteration stays set
        // for the next run. If the read lock is not obtained, nothing is dispatched this round and
        // the flag stays cleared.
        workerEventsPending.set(false);
        if (workerListeners.tryReadLock()) {
            try {
                int i = 0;
                StateSource stateSource;
                // nextFrom is called with 0, 1, 2 and so on until it returns null; the finally
                // block releases the lock even when a listener throws.
                while ((stateSource = workerListeners.nextFrom(i++)) != null) {
                    getUpdated.onAdded(stateSource, shouldPropagate);
                }
            } finally {
                workerListeners.readLock.unlock();
            }
        }
    }

    public void dispatchMainThreadEvents(boolean shouldPropagate) {
        // Follows the same order as dispatchWorkerEvents, but on the main-listener set and calling
        // onUpdated.
        mainThreadEventsPending.set(false);
        if (mainListeners.tryReadLock()) {
            try {
                int i = 0;
                StateSource stateSource;
                while ((stateSource = mainListeners.nextFrom(i++)) != null) {
                    getUpdated.onUpdated(stateSource, shouldPropagate);
                }
            } finally {
                mainListeners.readLock.unlock();
            }
        }
    }

    public StateEventDispatcher(StateHandler stateHandler, HashSet<String> initStates, ChangeListener getUpdated) {
        this.stateHandler = stateHandler;
        this.initStates = initStates;
        this.getUpdated = getUpdated;
        // The sets start empty. getUpdated must be non-null before either dispatch finds a source,
        // or the call throws NullPointerException.
        stateListeners = new WeakSet<>();
        workerListeners = new WeakSet<>();
        mainListeners = new WeakSet<>();
    }
}
