/*
 * Turns activity lifecycle callbacks and named-trace calls into calls on TraceListener objects
 * kept in the traces map by name. A trace is added at pre-create, at resume start or draw when
 * none exists, or by recordNamedTrace. Phases are then forwarded by number, and onActivityEnd or
 * onNamedTraceEnd removes and ends the trace. Activity callbacks act only when shouldTrace passes.
 * The three database cleanups run as tasks on the "ui_trace_thread_executor" executor.
 */
package app.milatia;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.sdk.apm.config.SessionStore;
import app.sdk.apm.locator.ServiceLocator;
import app.apm.log.ApmLogger;
import app.apm.network.Timestamp;
import app.milatia.activity.ActivityTrace;
import app.milatia.activity.TraceListener;
import app.core.IgnoredActivity;
import app.sdk.core.settings.SettingsManager;

public class MilaTiaManager implements MilaTiaListener {
    /**
     * Activity simple class names and named-trace names share one key space, so a named trace
     * whose name equals an activity's simple name replaces that activity's trace.
     */
    public final Map traces;
    public final SessionStore config;
    public final SettingsManager stateMonitor;

    public MilaTiaManager(SessionStore config, SettingsManager stateMonitor, ApmLogger apmLogger) {
        traces = new HashMap<>();
        this.config = config;
        this.stateMonitor = stateMonitor;
    }

    @Override
    public void clearUiTraces() {
        // Runs off the caller's thread, and ClearTracesTask also clears the trace recorder.
        ServiceLocator.getExecutor("ui_trace_thread_executor").execute(new ClearTracesTask(this));
    }


    @Override
    public void onActivityEnd(Activity activity, long t) {
        if(activity == null) { return; }

        if (shouldTrace(activity)) {
            String className = this.getActivityName(activity);
            TraceListener trace = (TraceListener)this.traces.get(className);
            // The entry is removed before onEnd, so later callbacks for this activity find no
            // trace until one is created again.
            this.traces.remove(className);
            if (trace != null) {
                trace.onEnd(activity, t);
            }
        }

    }

    @Override
    public void onActivityStarted(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            dispatchEvent(activity, 2, timestamp);
        }
    }

    @Override
    public void resetUiTraces() {
        ServiceLocator.getExecutor("ui_trace_thread_executor").execute(new ResetTracesTask(this));
    }

    @Override
    public void onActivityPaused(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            dispatchEvent(activity, 3, timestamp);
        }
    }

    @Override
    public void clearLoadingTraces() {
        ServiceLocator.getExecutor("ui_trace_thread_executor").execute(new ClearLoadingTask(this));
    }

    @Override
    public void clearAllTraces() {
        // Copies the values into an array first, so finish runs over a snapshot and the map is
        // emptied afterwards. No database rows are touched.
        TraceListener[] rv = ((TraceListener[])this.traces.values().toArray(new TraceListener[0]));
        int i = 0;
        int n = rv.length;
        while (i < n) {
            rv[i].finish();
            ++i;
        }
        this.traces.clear();
    }


    @Override
    public void onActivityInteractive(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            dispatchEvent(activity, 6, timestamp);
        }
    }

    @Override
    public void onActivityPreCreate(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            String name = this.getActivityName(activity);
            // Replaces any earlier trace for this name, so a re-created activity starts with a
            // fresh ActivityTrace before phase 0 is sent.
            getOrCreateTrace(name);
            dispatchEvent(activity, 0, timestamp);
        }
    }

    @Override
    public void onActivityPostDraw(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            dispatchEvent(activity, 8, timestamp);
        }

    }

    @Override
    public void onActivityPrePause(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            dispatchEvent(activity, 5, timestamp);
        }
    }

    @Override
    public void recordNamedTrace(Activity activity, String name, long startMillis, long startNanos) {
        // Only the feature switch is checked here, with no recording-mode or IgnoredActivity
        // check. Any existing trace under the name is replaced.
        if (name!=null && this.isFeatureEnabled()) {
            TraceListener tracer = getOrCreateTrace(name);
            tracer.startTrace(activity, name, name, startMillis, startNanos);
        }
    }


    @Override
    public void onActivityResumeStart(Activity activity, Timestamp timestamp) {
        if(shouldTrace(activity)){
            String name = this.getActivityName(activity);
            TraceListener tracer = (TraceListener)this.traces.get(name);
            // Unlike pre-create, a trace is made only when none exists, so events recorded since
            // pre-create are kept.
            if(tracer==null) { getOrCreateTrace(name); }
            dispatchEvent(activity, 1, timestamp);
        }

    }

    @Override
    public void onActivityResumed(Activity activity, Timestamp timestamp) {
        // The screen-change notice depends only on recording mode, so it fires even when the
        // feature is off or the activity is ignored.
        if (isRecordingMode()) {
            ServiceLocator.onScreenChanged();
        }
        if(shouldTrace(activity)){
            dispatchEvent(activity, 4, timestamp);
        }
    }

    @Override
    public void onActivityDrawn(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            String name = this.getActivityName(activity);
            // The trace name is the activity title, or an empty string when there is none, while
            // the map key stays the class simple name.
            TraceListener tracer = (TraceListener)this.traces.get(name);
            (tracer == null ? getOrCreateTrace(name) : tracer)
                    .startTrace(activity, name, activity.getTitle() != null ? activity.getTitle().toString() : "", timestamp.getTimeMillis(), timestamp.getNanoTime());
        }
    }


    /**
     * Every call makes a new ActivityTrace and overwrites the map entry. Callers that keep an
     * existing trace look it up first, as at resume start and draw.
     */
    public final TraceListener getOrCreateTrace(String name){
        TraceListener tracer = new ActivityTrace();
        traces.put(name, tracer);
        return tracer;
    }

    // forwards a lifecycle phase, identified by its number, to the trace of the activity
    public final void dispatchEvent(Activity activity, int eventType, Timestamp timestamp){
        // The callbacks send these phase numbers: 0 pre-create, 1 resume start, 2 started, 3
        // paused, 4 resumed, 5 pre-pause, 6 interactive, 7 stopped, 8 post-draw. An event for a
        // name with no trace is dropped.
        String name = this.getActivityName(activity);
        TraceListener tracer = (TraceListener)this.traces.get(name);
        if(tracer != null) {
            tracer.onEvent(eventType, timestamp);
        }
    }


    public final boolean shouldTrace(Activity activity){
        if(activity instanceof IgnoredActivity){
            return false;
        }
        return isFeatureEnabled() && isRecordingMode();
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus)
    {
        if (activity == null)
            return;
        if (isRecordingMode() && (!(activity instanceof IgnoredActivity)))
            ServiceLocator.onScreenChanged();
    }

    @Override
    public void onActivityStopped(Activity activity, Timestamp timestamp) {
        if(activity == null) { return; }

        if(shouldTrace(activity)){
            String name = this.getActivityName(activity);
            TraceListener tracer = (TraceListener)this.traces.get(name);
            if(tracer != null) {
                // begin is called on the trace before phase 7 is forwarded to it.
                tracer.begin();
            }

            dispatchEvent(activity, 7, timestamp);
        }
    }

    public final boolean isRecordingMode() {
        if(stateMonitor == null) { return false; }
        return stateMonitor.getMode() == 2;

    }

    public final boolean isFeatureEnabled() {
        if(config == null) { return false; }
        return  this.config.isEnabled();
    }

    public final String getActivityName(Activity activity) {
        if(activity == null) { return ""; }

        String name = "";
        Class<?> cls = activity.getClass();
        if(cls != null){
            // Activity classes with the same simple name in different packages share one map key,
            // and an anonymous class gives an empty name.
            name = cls.getSimpleName();
        }
        return name;
    }

    @Override
    public void onNamedTraceEnd(Activity activity, long t, String objName) {
        if(activity == null) { return; }
        // Unlike the activity callbacks, this skips the recording-mode check and uses the trace
        // name as the key.
        if(!(activity instanceof IgnoredActivity) && this.isFeatureEnabled()){
            TraceListener tracer = (TraceListener)this.traces.get(objName);
            this.traces.remove(objName);
            if(tracer != null) {
                tracer.onEnd(activity, t);
            }
        }
    }
}
