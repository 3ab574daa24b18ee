package app.milatia;

import android.app.Activity;

import app.apm.network.Timestamp;

/**
 * Receives activity lifecycle phases and trace commands; timestamps carry both a millisecond and a
 * nanosecond value.
 */
public interface MilaTiaListener {

    /**
     * clear all traces
     */
    void clearAllTraces();

    /**
     * clears all non loading traces
     */
    void clearUiTraces();

    /**
     * sets the drop durations of all traces to -1 and deletes those that no loading trace refers to
     */
    void resetUiTraces();

    /**
     * clears all loading traces and the traces with unset drop durations that no loading trace refers to
     */
    void clearLoadingTraces();

    /**
     * Ends the trace held for this activity at endTime and removes it.
     */
    void onActivityEnd(Activity activity, long endTime);

    /**
     * Ends and removes the trace stored under traceName.
     */
    void onNamedTraceEnd(Activity activity, long start, String traceName);

    /**
     * traces a time period with a specific name - if the name already exists, the existing trace is overridden
     */
    void recordNamedTrace(Activity activity, String traceName, long startMillis, long startNanos);

    void onActivityPreCreate(Activity activity, Timestamp timestamp);

    void onActivityResumeStart(Activity activity, Timestamp timestamp);

    void onActivityResumed(Activity activity, Timestamp timestamp);

    void onActivityDrawn(Activity activity, Timestamp timestamp);

    void onActivityPostDraw(Activity activity, Timestamp timestamp);

    void onActivityInteractive(Activity activity, Timestamp timestamp);

    void onActivityPrePause(Activity activity, Timestamp timestamp);

    void onActivityPaused(Activity activity, Timestamp timestamp);

    void onActivityStopped(Activity activity, Timestamp timestamp);

    void onActivityStarted(Activity activity, Timestamp timestamp);

    /**
     * A focus change reports a screen change and is not a trace phase.
     */
    void onWindowFocusChanged(Activity activity, boolean hasFocus);
}
