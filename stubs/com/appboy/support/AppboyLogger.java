// Stand-in for the legacy Appboy logger (not served): writes to android.util.Log.
package com.appboy.support;

import android.util.Log;

public final class AppboyLogger {
    private AppboyLogger() {}

    /**
     * Unlike Braze's tag, this one carries no SDK version.
     */
    public static String getBrazeLogTag(Class<?> c) { return "Braze v" + c.getSimpleName(); }
    public static int d(String tag, String msg) { return Log.d(tag, msg); }
    public static int i(String tag, String msg) { return Log.i(tag, msg); }
    public static int w(String tag, String msg) { return Log.w(tag, msg); }
    public static int w(String tag, String msg, Throwable t) { return Log.w(tag, msg, t); }
    public static int e(String tag, String msg, Throwable t) { return Log.e(tag, msg, t); }
}
