package ly.img.android.events;

import app.lazy.list.ChangeListener;
import app.lazy.list.StateSource;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call of "EditorShowState.CHANGE_SIZE" (written as the event processor generates it). Loading this class registers
 * its caller with {@link ImglyEventDispatcher}; the caller hands the event to each object of a
 * state source, through the interface of the thread kind the source asked for.
 */
public final class $EventCall_EditorShowState_CHANGE_SIZE {
    public static final String EVENT_NAME = "EditorShowState.CHANGE_SIZE";

    /** Called on the thread that fired the event, before it returns. */
    public interface Synchrony<T> {
        void $callEvent_EditorShowState_CHANGE_SIZE(T target, boolean blocking);
    }

    /** Called on the main thread. */
    public interface MainThread<T> {
        void $callMainThreadEvent_EditorShowState_CHANGE_SIZE(T target, boolean blocking);
    }

    /** Called on a worker thread. */
    public interface WorkerThread<T> {
        void $callWorkerThreadEvent_EditorShowState_CHANGE_SIZE(T target, boolean blocking);
    }

    static {
        ImglyEventDispatcher.callerClasses.put(EVENT_NAME, new ChangeListener() {
            @Override
            public void onRemoved(StateSource source, boolean blocking) {
                if (!source.readLock()) return;
                try {
                    Object last = null;
                    Object target;
                    int i = 0;
                    while ((target = source.get(i++)) != null) {
                        if (target != last) ((Synchrony<Object>) source).$callEvent_EditorShowState_CHANGE_SIZE(target, blocking);
                        last = target;
                    }
                } finally {
                    source.readUnlock();
                }
            }

            @Override
            public void onAdded(StateSource source, boolean blocking) {
                if (!source.readLock()) return;
                try {
                    Object last = null;
                    Object target;
                    int i = 0;
                    while ((target = source.get(i++)) != null) {
                        if (target != last) ((MainThread<Object>) source).$callMainThreadEvent_EditorShowState_CHANGE_SIZE(target, blocking);
                        last = target;
                    }
                } finally {
                    source.readUnlock();
                }
            }

            @Override
            public void onUpdated(StateSource source, boolean blocking) {
                if (!source.readLock()) return;
                try {
                    Object last = null;
                    Object target;
                    int i = 0;
                    while ((target = source.get(i++)) != null) {
                        if (target != last) ((WorkerThread<Object>) source).$callWorkerThreadEvent_EditorShowState_CHANGE_SIZE(target, blocking);
                        last = target;
                    }
                } finally {
                    source.readUnlock();
                }
            }
        });
    }

    private $EventCall_EditorShowState_CHANGE_SIZE() {
    }
}
