package com.instabug.crash;

import android.util.Log;

import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.logging.InstabugLog;

/**
 * Instabug's crash reporting: a non-fatal exception is written to logcat and to the Instabug log
 * with its level, fingerprint and attributes.
 */
public final class CrashReporting {

    private static final String TAG = "CrashReporting";

    private CrashReporting() {
    }

    public static void report(IBGNonFatalException exception) {
        String message = "Non-fatal " + exception.getLevel()
                + (exception.getFingerprint() != null ? " [" + exception.getFingerprint() + "]" : "")
                + " " + exception.getUserAttributes() + ": " + exception.getThrowable();
        Log.w(TAG, message, exception.getThrowable());
        InstabugLog.d(message);
    }
}
