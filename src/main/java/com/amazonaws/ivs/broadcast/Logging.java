/*
 * Routes SDK log messages to android.util.Log under one fixed tag, filtering each call against a
 * shared minimum level. A message is written when its level is at or above the level set by
 * setLogLevel, which is ERROR by default. It is also written whenever verbose logging is enabled
 * for the tag on the device, a setting read once when the class loads.
 */
package com.amazonaws.ivs.broadcast;

import android.util.Log;

public class Logging {

    /**
     * TAG is a compile-time constant, so using it before its declaration still yields "AmazonIVS".
     * Later changes to the device's log setting are not seen.
     */
    private static final boolean VERBOSE = Log.isLoggable(Logging.TAG, Log.VERBOSE);

    public static final String TAG = "AmazonIVS";

    private static int logLevel = Log.ERROR;

    private Logging() {
    }

    public static void i(String text) {
        if (showLogFromSDK(Log.INFO)) {
            Log.i(TAG, text);
        }
    }

    public static void i(String text, Throwable t) {
        if (showLogFromSDK(Log.INFO)) {
            Log.i(TAG, text, t);
        }
    }

    public static void d(String text) {
        if (showLogFromSDK(Log.DEBUG)) {
            Log.d(TAG, text);
        }
    }

    public static void d(String text, Throwable t) {
        if (showLogFromSDK(Log.DEBUG)) {
            Log.d(TAG, text, t);
        }
    }

    public static void v(String text) {
        if (showLogFromSDK(Log.VERBOSE)) {
            Log.v(TAG, text);
        }
    }

    public static void v(String text, Throwable t) {
        if (showLogFromSDK(Log.VERBOSE)) {
            Log.v(TAG, text, t);
        }
    }

    public static void w(Throwable t) {
        if (showLogFromSDK(Log.WARN)) {
            Log.w(TAG, t);
        }
    }

    public static void w(String text) {
        if (showLogFromSDK(Log.WARN)) {
            Log.w(TAG, text);
        }
    }

    public static void w(String text, Throwable t) {
        if (showLogFromSDK(Log.WARN)) {
            Log.w(TAG, text, t);
        }
    }

    public static void e(String text) {
        if (showLogFromSDK(Log.ERROR)) {
            Log.e(TAG, text);
        }
    }

    public static void e(String text, Throwable t) {
        if (showLogFromSDK(Log.ERROR)) {
            Log.e(TAG, text, t);
        }
    }

    /**
     * Expects an android.util.Log level. VERBOSE (2) lets every method log, while a value above
     * ERROR silences all of them unless the tag is verbose-loggable.
     */
    public static void setLogLevel(int logLevel) {
        Logging.logLevel = logLevel;
    }

    private static boolean showLogFromSDK(int logLevel) {
        // Log levels rise with severity, from VERBOSE 2 to ERROR 6. With logLevel at WARN (5), w
        // and e calls pass while i, d and v calls are dropped.
        return VERBOSE || Logging.logLevel <= logLevel;
    }

    public static boolean isVerbose() {
        return VERBOSE;
    }
}
