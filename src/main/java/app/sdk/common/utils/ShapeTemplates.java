package app.sdk.common.utils;

import android.util.Log;

import app.core.ContextProvider2;
import app.core.safe.ThrowingTask;
import app.core.safe.ValueTask;
import threading.BackgroundExecutor;

/**
 * Guard for the SDK's public API calls: a call runs on the background executor once the SDK has
 * its context, and a failure inside it is logged instead of reaching the app.
 */
public final class ShapeTemplates {

    private ShapeTemplates() {
    }

    public static void report(final String apiName, final Runnable call) {
        if (!ContextProvider2.isInitialized()) {
            Log.e("IBG-Core", apiName + " was called before the SDK was built");
            return;
        }
        BackgroundExecutor.execute(() -> {
            try {
                call.run();
            } catch (Exception e) {
                Log.e("IBG-Core", apiName + " failed", e);
            }
        });
    }

    /** Runs the call here and returns its value; the fallback before the SDK is built or on failure. */
    public static <T> T callApi(String apiName, ValueTask<T> call, T fallback) {
        if (!ContextProvider2.isInitialized()) {
            Log.e("IBG-Core", apiName + " was called before the SDK was built");
            return fallback;
        }
        try {
            return call.run();
        } catch (Exception e) {
            Log.e("IBG-Core", apiName + " failed", e);
            return fallback;
        }
    }

    /** Runs the call here once the SDK is built; a failure is logged. */
    public static void runApi(String apiName, ThrowingTask call) {
        if (!ContextProvider2.isInitialized()) {
            Log.e("IBG-Core", apiName + " was called before the SDK was built");
            return;
        }
        try {
            call.run();
        } catch (Exception e) {
            Log.e("IBG-Core", apiName + " failed", e);
        }
    }
}
