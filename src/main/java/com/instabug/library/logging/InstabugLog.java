package com.instabug.library.logging;

import android.util.Log;

import java.util.ArrayDeque;

/**
 * Instabug's log: messages go to logcat and are kept (the most recent ones) so that a bug
 * report can attach them.
 */
public final class InstabugLog {

    private static final String TAG = "InstabugLog";
    private static final int MAX_LOGS = 1000;
    private static final ArrayDeque<String> logs = new ArrayDeque<>();

    private InstabugLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
        synchronized (logs) {
            if (logs.size() == MAX_LOGS) {
                logs.removeFirst();
            }
            logs.addLast(String.valueOf(message));
        }
    }

    public static String getLogs() {
        synchronized (logs) {
            return String.join("\n", logs);
        }
    }
}
