/*
 * Sets up the collaborators for custom UI traces at construction and leaves every tick,
 * visibility, level and activity callback empty. The constructor wraps the handler in a receiver
 * wrapper and lifecycle callbacks, and resolves a small-drop threshold for its detector. It then
 * takes the trace store and recorder from the service locator and gets a named single-thread
 * executor.
 */
package app.trace.ui;

import android.app.Activity;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import app.apm.log.ApmLogger;
import app.lifecycle.LifecycleCallbacks;
import app.lifecycle.LifecycleListener;
import app.lifecycle.ReceiverWrapper;
import app.service.ServiceLocator;
import app.session.SessionStore;
import app.trace.config.TraceConfig;
import app.trace.drop.SmallDropDetector;
import app.trace.recorder.TraceRecorder;
import app.trace.store.TraceStore;
import app.milatia.TickListener;
import threading.BackgroundExecutor;

// Handler for custom UI traces; its tick and lifecycle callbacks are no-ops.
public class CustomMilaTiaHandler implements TickListener, LifecycleListener {

    public final TraceConfig traceConfig;
    public final SessionStore hostDeps;
    public final ApmLogger clock;

    public WeakReference listenerRef;
    public WeakReference activityListenerRef;

    public final SmallDropDetector smallDropDetector;
    public TraceStore metricsRecorder;
    public TraceRecorder frameTracker;
    public final Executor executor;

    public CustomMilaTiaHandler(TraceConfig traceConfig, SessionStore hostDeps, ApmLogger clock) {
        this.traceConfig = traceConfig;
        this.hostDeps = hostDeps;
        this.clock = clock;

        // Both wrappers are held only through weak references, so this handler alone does not keep
        // them reachable.
        this.listenerRef = new WeakReference(new ReceiverWrapper(this));
        this.activityListenerRef = new WeakReference(new LifecycleCallbacks(this));

        // threshold falls back to the default when no preferences are available
        float smallDropThreshold = 16700.0f;
        // The preference is read only when the session store exposes non-null shared preferences;
        // otherwise 16700.0f is used unchanged.
        SharedPreferences sharedPreferences = this.hostDeps.sharedPreferences;
        if (sharedPreferences != null)
            smallDropThreshold = sharedPreferences.getFloat("UI_TRACE_SMALL_DROP_THRESHOLD", smallDropThreshold);
        this.smallDropDetector = new SmallDropDetector(this, smallDropThreshold);

        this.metricsRecorder = ServiceLocator.getTraceStore();
        this.frameTracker = ServiceLocator.getTraceRecorder();

        // The executor lookup holds the ServiceLocator class monitor, so it cannot interleave with
        // other code synchronized on that class.
        synchronized (ServiceLocator.class) {
            this.executor = BackgroundExecutor.getSingleThreadExecutor("CustomMilaTiaHandler");
        }
    }

    /**
     * Empty bodies satisfy both listener interfaces without reacting to any event.
     */
    @Override public void onTick(long timeNanos) {}
    @Override public void onVisibilityChanged(boolean visible) {}
    @Override public void onLevelChanged(int level) {}

    public final void onActivityChanged(Activity activity) {}

}
