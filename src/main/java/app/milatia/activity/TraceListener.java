package app.milatia.activity;

import android.app.Activity;

import app.apm.network.Timestamp;

/**
 * Per-trace callbacks; onEvent receives the phase numbers MilaTiaManager dispatches.
 */
public interface TraceListener{

    void onEvent(int eventId, Timestamp timestamp);
    void onEnd(Activity activity, long endTime);
    void begin();
    void startTrace(Activity activity, String activityName, String traceName, long startMillis, long startNanos);

    void finish();
    }
