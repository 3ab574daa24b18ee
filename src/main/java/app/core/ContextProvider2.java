package app.core;

import android.content.Context;

/**
 * Holds the application context of the bug-report SDK, set once when the app starts it.
 */
public class ContextProvider2 {
    private static volatile Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
