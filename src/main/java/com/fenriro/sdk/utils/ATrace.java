/*
 * Marks a named systrace section over a scope: the constructor opens it and close(), run by
 * try-with-resources, ends it on the same thread, since trace sections nest per thread. A static
 * flag shared by every instance also logs entry and elapsed milliseconds.
 */
package com.fenriro.sdk.utils;

import android.os.Trace;

import androidx.annotation.Keep;

import android.util.Log;

@Keep
public final class ATrace implements AutoCloseable {
    private static final String TAG = "ATrace";
    private static boolean sPrintToLogcat;
    private final String mSectionName;
    private long mStartTime;

    public ATrace(String sectionName) {
        mSectionName = sectionName;
        if (sPrintToLogcat) {
            mStartTime = System.currentTimeMillis();
            Log.d(TAG, sectionName + " ===>");
        }
        Trace.beginSection(sectionName);
    }

    public static void setPrintToLogcat(boolean printToLogcat) {
        sPrintToLogcat = printToLogcat;
    }

    @Override
    public void close() {
        Trace.endSection();
        // mStartTime stays 0 when logging was off at construction, so that section prints no
        // duration even if the flag is turned on before close.
        if (sPrintToLogcat && mStartTime != 0) {
            long delta = System.currentTimeMillis() - mStartTime;
            Log.d(TAG, mSectionName + "(" + delta + " ms) <===");
        }
    }
}
