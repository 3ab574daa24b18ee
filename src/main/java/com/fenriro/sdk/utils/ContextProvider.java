package com.fenriro.sdk.utils;

import android.content.Context;

/**
 * Holds the application context for the SDK's parts that have none of their own; set before the
 * effect player's resources are initialised.
 */
public final class ContextProvider {
    private static volatile Context context;

    private ContextProvider() {
    }

    public static void setContext(Context value) {
        context = value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
