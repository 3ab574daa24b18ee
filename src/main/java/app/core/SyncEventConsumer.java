/*
 * Reacts to sync events by casting each to TypedValue2 and acting on its type and value strings,
 * so any other object fails the cast with a ClassCastException. Unmatched types or values do
 * nothing. The shared SdkContext's isInitialized flag makes its initializer run only once.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.core.customization.MainThreadTask;
import app.capture.util.SdkUtils;
import app.capture.util.TypedValue2;
import valralin.sync.SyncListener;
import app.core.nonfatals.sync.provider.NonFatalsProvider;
import app.core.settings.SettingsManager;
import threading.BackgroundExecutor;

import com.instabug.library.Feature;

import io.reactivex.functions.Consumer;

public class SyncEventConsumer implements Consumer {
    public final SdkContext syncController;

    public SyncEventConsumer(SdkContext syncController) {
        this.syncController = syncController;
    }

    @Override
    public void accept(Object objEvent) throws Exception {
        TypedValue2 event = (TypedValue2) objEvent;
        SyncListener listener;
        switch (event.type) {
            case "network":
                if (event.value.equals("activated")) {
                    syncController.onNetworkActivated();
                    // onNetworkActivated has already run at this point; only the background
                    // ServiceStartRunnable is skipped while ContextProvider2 is uninitialized.
                    if (!ContextProvider2.isInitialized())
                        return;
                    BackgroundExecutor.execute(new ServiceStartRunnable(this));
                }
                break;
            case "sdk_version":
                if (event.value.equals("sdk_version_changed")) {
                    listener = NonFatalsProvider.getListener();
                    // Returning here ends accept, which is harmless because nothing follows the
                    // switch.
                    if (listener == null)
                        return;
                    listener.onStop();
                }
                break;
            case "features":
                if (event.value.equals("fetched") && ContextProvider2.isInitialized()) {
                    if (FeatureFlags.getFeatureState(Feature.VP_CUSTOMIZATION) == Feature.State.ENABLED)
                        new Handler(Looper.getMainLooper()).post(new MainThreadTask());

                    // The flag is set only after initialize returns, so if initialize throws, the
                    // exception leaves accept and the next "fetched" event tries again.
                    if (!syncController.isInitialized) {
                        syncController.initializer.initialize();
                        syncController.isInitialized = true;
                    }
                }

                // This check runs for "fetched" even when ContextProvider2 is uninitialized, and
                // also for "updated".
                if ((event.value.equals("fetched") || event.value.equals("updated"))) {
                    // Stop the non-fatals listener unless non-fatal errors are enabled
                    listener = NonFatalsProvider.getListener();
                    // The false passed here is the fallback argument to getFeatureState.
                    if (SettingsManager.getInstance().getFeatureState(Feature.NON_FATAL_ERRORS, false) != Feature.State.ENABLED && listener != null)
                        listener.onStop();
                }
                break;

            case "user":
                if (event.value.equals("logged_out"))
                    BackgroundExecutor.execute(new ResetTask(SyncEventConsumer.this));
                break;
            case "db_encryption_state":
                // The event value is ignored, so every db_encryption_state event disables
                // ValraLin.
                SdkUtils.disableValraLin();
                break;
            default:
                break;
        }
    }
}
