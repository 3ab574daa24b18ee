/*
 * Undoes RegisterReceiversTask for one trace by unregistering the lifecycle callbacks and the
 * receiver wrapper that the ActivityTrace holds through weak references.
 */
package app.milatia.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.sdk.apm.observers.system.LifecycleCallbacks;
import app.sdk.apm.observers.system.ReceiverWrapper;

public final class ClearReceiversTask implements Runnable {
    public final ActivityTrace tracker;
    public final Activity activity;

    public ClearReceiversTask(ActivityTrace tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityTrace trace = this.tracker;
        Activity activity = this.activity;
        Objects.requireNonNull(trace);
        // With a null activity nothing is unregistered and both references stay set.
        if (activity != null) {
            WeakReference callbacksRef = trace.callbacksRef;
            if (callbacksRef != null) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) callbacksRef.get();
                if (callbacks != null) {
                    callbacks.unregister(activity);
                    // A reference is cleared only after its object was unregistered. If the object
                    // was already collected, the stale reference is left in place.
                    trace.callbacksRef = null;
                }
            }
        }
        if (activity != null) {
            WeakReference receiverRef = trace.receiverRef;
            if (receiverRef != null) {
                ReceiverWrapper receiver = (ReceiverWrapper) receiverRef.get();
                if (receiver != null) {
                    receiver.unregister(activity);
                    trace.receiverRef = null;
                }
            }
        }
    }
}
