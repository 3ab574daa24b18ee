/*
 * Stand-in for Firebase Analytics (only the ktx accessor is missing from the registry; the stand-in
 * keeps the app off Google's measurement services): events go to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private String userId;

    /** Event parameter names. */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    /** One instance for the process; the context is not needed here. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " user " + userId + " " + params);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        Log.d("FirebaseAnalytics", "user " + userId + " property " + name + " = " + value);
    }
}
