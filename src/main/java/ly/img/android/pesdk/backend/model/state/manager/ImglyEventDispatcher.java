package ly.img.android.pesdk.backend.model.state.manager;

import android.util.Log;

import androidx.annotation.Keep;

import app.lazy.list.ChangeListener;
import app.lazy.list.StateSource;
import app.state.events.StateEventDispatcher;
import app.state.events.StateEventListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Dispatches state events to the registered state sources.
 */
public abstract class ImglyEventDispatcher implements StateEventListener {
    /**
     * Static and shared by all dispatchers. Loading an event call class is expected to add its
     * entry here; getEventGroup reads the map again after Class.forName.
     */
    public static HashMap<String, ChangeListener> callerClasses = new HashMap<String, ChangeListener>();
    public StateHandler stateHandler;
    /**
     * Fair lock. It has no finally block, so each return path before the final unlock must release
     * it itself.
     */
    public Lock handlerLock = new ReentrantLock(true);
    public HashSet<String> registeredEvents = new HashSet<String>();
    public HashMap<String, StateEventDispatcher> eventGroups = new HashMap<String, StateEventDispatcher>();
    public HashMap<Class<?>, StateSource> callerInstances = new HashMap<Class<?>, StateSource>();

    public ReadWriteLock rwLock = new ReentrantReadWriteLock();
    public Lock readLock = rwLock.readLock();
    public Lock writeLock = rwLock.writeLock();

    /**
     * Creates a dispatcher without a {@link StateHandler}.
     */
    @Keep
    public ImglyEventDispatcher() {
    }

    /**
     * Creates a dispatcher that uses the given {@link StateHandler}.
     *
     * @param stateHandler is the handler that used to call the events.
     */
    @Keep
    public ImglyEventDispatcher(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    /**
     * Resolves the state source class for the given source.
     *
     * @param source the object passed to {@link #onAddState(Object)} or {@link #onRemoveState(Object)}
     * @return the state source class, or null if there is none.
     */
    public abstract Class<?> resolveClass(Object source);

    /**
     * Adds the source to its state source. On first use the state source is created
     * and registered at the event groups of its event names.
     *
     * @param source is the Instance of the State that report the event.
     */
    @Override
    public void onAddState(Object source) {
        Class<?> caller = resolveClass(source);
        StateSource sourceInst;
        handlerLock.lock();
        // The lookup runs before the null check, so a null class is only rejected when nothing is
        // stored under the null key.
        if ((sourceInst = callerInstances.get(caller)) == null) {
            if (caller == null) {
                handlerLock.unlock();
                return;
            }
            StateSource inst = null;
            try {
                // Needs an accessible no-arg constructor. On failure the trace is printed and the
                // source is not added.
                inst = (StateSource) caller.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (inst == null) {
                handlerLock.unlock();
                return;
            }
            sourceInst = inst;

            String[] synchronyEventNames = sourceInst.getSynchronyEventNames();
            String[] mainThreadEventNames = sourceInst.getMainThreadEventNames();
            String[] workerThreadEventNames = sourceInst.getWorkerThreadEventNames();

            StateEventDispatcher eventGroup;

            for (String eventName : synchronyEventNames) {
                eventGroup = getEventGroup(eventName);
                if (eventGroup != null) {
                    sourceInst.setHandler(eventGroup.stateHandler, eventGroup.initStates);
                    eventGroup.stateListeners.add(sourceInst, false);
                } else {
                    Log.e("ImglyEventDispatcher", "can't register \"" + eventName + "\", caller is not available.");
                }
            }

            for (String eventName : mainThreadEventNames) {
                eventGroup = getEventGroup(eventName);
                if (eventGroup != null) {
                    sourceInst.setHandler(eventGroup.stateHandler, eventGroup.initStates);
                    eventGroup.workerListeners.add(sourceInst, false);
                } else {
                    Log.e("ImglyEventDispatcher", "can't register \"" + eventName + "\", caller is not available.");
                }
            }

            for (String eventName : workerThreadEventNames) {
                eventGroup = getEventGroup(eventName);
                if (eventGroup != null) {
                    sourceInst.setHandler(eventGroup.stateHandler, eventGroup.initStates);
                    eventGroup.mainListeners.add(sourceInst, false);
                } else {
                    Log.e("ImglyEventDispatcher", "can't register \"" + eventName + "\", caller is not available.");
                }
            }

            // Runs after all the per-group setHandler calls, passing this dispatcher's handler and
            // its registeredEvents set.
            sourceInst.setHandler(stateHandler, registeredEvents);
            callerInstances.put(caller, sourceInst);
        }
        handlerLock.unlock();

        // Called after handlerLock is released, so adding the source does not hold the dispatcher
        // lock.
        sourceInst.add(source);
    }

    /**
     * Removes the source from its state source.
     *
     * @param source is the Instance of the State that report the event.
     */
    @Override
    public void onRemoveState(Object source) {
        Class<?> caller = resolveClass(source);
        handlerLock.lock();
        // Only the lookup is locked. remove runs outside the lock, and nothing happens if no state
        // source exists yet.
        StateSource state = callerInstances.get(caller);
        handlerLock.unlock();
        if (state != null) {
            state.remove(source);
        }
    }

    /**
     * Dispatches the event to the listeners of its event group.
     *
     * @param eventName    the name of the event.
     * @param blockingCall selects the blocking variants of the event group runnables.
     */
    @Override
    public void onStateChanged(String eventName, final boolean blockingCall) {
        // Every fired name is recorded, even without an event group. This set is shared by
        // reference with the state sources and event groups.
        registeredEvents.add(eventName);
        final StateEventDispatcher eventDispatcher = getEventGroup(eventName);

        if (eventDispatcher != null) {

            // Handle all synchronous events
            if (eventDispatcher.stateListeners.tryReadLock()) {
                int i = 0;
                try {
                    StateSource sourceReference;
                    while ((sourceReference = eventDispatcher.stateListeners.nextFrom(i++)) != null) {
                        eventDispatcher.getUpdated.onRemoved(sourceReference, blockingCall);
                    }
                } finally {
                    eventDispatcher.stateListeners.readLock.unlock();
                }
            }

            // Only the call that switches the pending flag from false to true starts a run. Events
            // fired while the flag is set add no further run.
            if (eventDispatcher.mainThreadEventsPending.compareAndSet(false, true)) {
                boolean isMainThread = ThreadUtils.thisIsUiThread();

                if (blockingCall) {
                    if (!isMainThread) {
                        eventDispatcher.mainThreadEventsRunnableWithFlag.run();
                    } else {
                        eventDispatcher.mainThreadEventsRunnableWithFlag.invoke();
                    }
                } else {
                    if (!isMainThread) {
                        eventDispatcher.mainThreadEventsRunnable.run();
                    } else {
                        eventDispatcher.mainThreadEventsRunnable.invoke();
                    }
                }
            }

            if (eventDispatcher.workerEventsPending.compareAndSet(false, true)) {
                ThreadUtils.runOnMainThread(blockingCall ? eventDispatcher.workerEventsRunnableWithFlag : eventDispatcher.workerEventsRunnable);
            }
        }
    }

    /**
     * Returns the event group of the given event name. The caller class of the event is loaded on demand.
     *
     * @return the {@link StateEventDispatcher} to the given event name, or null if no caller exists
     */
    public final StateEventDispatcher getEventGroup(String eventName) {
        // Double-checked lookup: fast path under the read lock, then a second check under the
        // write lock because another thread may have created the group in between.
        readLock.lock();
        StateEventDispatcher eventDispatcher = eventGroups.get(eventName);
        readLock.unlock();

        if (eventDispatcher == null) {
            writeLock.lock();
            try {
                eventDispatcher = eventGroups.get(eventName);
                if (eventDispatcher == null) {
                    ChangeListener callerClass = callerClasses.get(eventName);
                    if (callerClass == null) {
                        try {
                            // Example: "ProgressState.EXPORT_PROGRESS" loads
                            // "ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS".
                            String callerName = "ly.img.android.events.$EventCall_" + eventName.replace(".", "_");
                            Class.forName(callerName);
                            callerClass = callerClasses.get(eventName);
                        } catch (ClassNotFoundException ignore) {
                            // Returning from inside the try still releases the write lock in
                            // finally.
                            return null;
                        }
                    }

                    if (callerClass != null) {
                        eventDispatcher = new StateEventDispatcher(stateHandler, registeredEvents, callerClass);
                        eventGroups.put(eventName, eventDispatcher);
                    } else {
                        // Nothing is cached for a missing caller, so later calls repeat the class
                        // lookup.
                        return null;
                    }
                }
            } finally {
                writeLock.unlock();
            }
        }
        return eventDispatcher;
    }
}
