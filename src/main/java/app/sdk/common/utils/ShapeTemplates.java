package app.sdk.common.utils;

import android.util.Log;

import com.instabug.library.InstabugState;
import com.instabug.library.apichecker.DisabledException;
import com.instabug.library.apichecker.NotBuiltException;

import app.core.ContextProvider2;
import app.core.StateManager;
import app.core.safe.SafeTask;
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

    /** Runs the call here once the SDK is built and enabled (SafeTask); a failure is logged. */
    public static void runApi(String apiName, ThrowingTask call) {
        new SafeTask(call, apiName).run();
    }

    /** The SDK is built once the app started it with its context. */
    public static void checkBuilt() throws NotBuiltException {
        if (!ContextProvider2.isInitialized() || StateManager.getInstance().state == InstabugState.NOT_BUILT) {
            throw new NotBuiltException();
        }
    }

    /** The SDK's API does nothing while the SDK is disabled. */
    public static void checkEnabled() throws DisabledException {
        if (StateManager.getInstance().state == InstabugState.DISABLED) {
            throw new DisabledException();
        }
    }

    /** A public API call failed: logged, the app goes on. */
    public static void reportApiException(String apiName, Exception e) {
        Log.e("IBG-Core", apiName + " failed", e);
    }
}
