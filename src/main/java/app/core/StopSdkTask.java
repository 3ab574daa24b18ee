/*
 * Stops a running SDK. A stop during a build waits for the build through a StopAfterBuildConsumer,
 * and a built, enabled SDK is stopped on a background executor.
 */
package app.core;

import app.capture.util.SdkUtils;
import app.core.safe.ThrowingTask;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;
import com.instabug.library.Feature;
import com.instabug.library.InstabugState;

import java.util.Objects;

public class StopSdkTask implements ThrowingTask {

    @Override
    public void run() {
        if (ContextProvider2.getInstance() != null) {
            SdkContext sdkContext = ContextProvider2.getInstance().sdkContext;
            Objects.requireNonNull(sdkContext);
            if (StateManager.getInstance().state == InstabugState.BUILDING) {

                CoreUtils.logVerbose("IBG-Core", "stopSdk called while sdk is building");
                SdkUtils.subscribeWithCallback(
                    new StopAfterBuildConsumer(sdkContext));

            } else if (!(sdkContext.getState() == InstabugState.NOT_BUILT) && FeatureFlags.isFeatureAvailable(Feature.INSTABUG) && FeatureFlags.getFeatureState(Feature.INSTABUG) == Feature.State.ENABLED) {

                // The stop runnable is only queued while the context's monitor is held, and it
                // runs later on the background executor.
                synchronized (sdkContext) {
                    BackgroundExecutor.execute(new StopSdkRunnable(sdkContext));
                }

            }
        }

        // This is logged on every call, even when no provider exists or nothing is stopped.
        CoreUtils.logDebug("IBG-Core", "disable");
    }
}
