/*
 * Attaches a fresh receiver wrapper and lifecycle callbacks to an activity for one ActivityTrace.
 * The trace keeps both only through weak references, where ClearReceiversTask later finds them to
 * unregister.
 */
package app.milatia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.sdk.apm.observers.system.LifecycleCallbacks;
import app.sdk.apm.observers.system.ReceiverWrapper;
import app.capture.util.SdkUtils;

public final class RegisterReceiversTask implements Runnable {
    public final ActivityTrace tracker;
    public final Activity activity;

    public RegisterReceiversTask(ActivityTrace tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityTrace trace = this.tracker;
        Activity activity = this.activity;
        Objects.requireNonNull(trace);
        if (activity != null) {
            WeakReference receiverRef = trace.receiverRef;
            // A receiver left from an earlier run is unregistered first, so the activity does not
            // hold two. A failure, such as for a receiver that was never registered, is reported
            // as a non-fatal error and registration goes on.
            if (receiverRef != null && receiverRef.get() != null) {
                try {
                    activity.unregisterReceiver((BroadcastReceiver) trace.receiverRef.get());
                } catch (Exception e) {
                    SdkUtils.reportNonFatalError(e, "couldn't unregister Receiver", 0);
                }
            }
            ReceiverWrapper receiver = new ReceiverWrapper(trace);
            receiver.register(activity);
            trace.receiverRef = new WeakReference<>(receiver);
        }
        if (activity != null) {
            LifecycleCallbacks callbacks = new LifecycleCallbacks(trace);
            callbacks.register(activity);
            trace.callbacksRef = new WeakReference<>(callbacks);
        }
    }
}
