/*
 * Reacts to each session state passed to this RxJava consumer. On FINISH it logs a session-end
 * diagnostic, queues plugin work, re-evaluates a DISABLED SDK state and lets data-disposal plugins
 * sleep. On START it loads the stored sync throttle config into the controller, logs a start
 * snapshot, debounces a state emission, notifies the non-fatals sync listener, refreshes and
 * updates controller state, and wakes plugins. After either branch, and for any other state value,
 * it queues a data-source emit when the controller's factory yields a Context. Plugin loops run
 * inside PluginRegistry.lock, so the plugin list is not walked at the same time as other code
 * holding that lock.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.instabug.library.InstabugState;
import com.instabug.library.model.session.SessionState;

import app.core.diagnostics.events.SessionEndTask;
import app.core.diagnostics.events.SessionStartTask;
import app.capture.util.SdkUtils;
import app.core.internal.plugins.DataDisposalPlugin;
import app.core.internal.plugins.PluginRegistry;
import valralin.sync.SyncListener;
import app.core.nonfatals.sync.provider.NonFatalsProvider;
import app.session.model.SessionStartLog;
import app.session.sync.config.SyncConfig;
import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;
import app.helpers.common.AppHelpers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class SessionStateConsumer implements Consumer<SessionState> {
    /**
     * Shared controller whose state, sync config holder, debouncer and data-source factory the
     * branches below read or update.
     */
    public final SdkController controller;
    public SessionStateConsumer(SdkController controller) {
        this.controller = controller;
    }
    @Override
    public void accept(SessionState state) throws Exception {
        if(state.equals(SessionState.FINISH)){
            // The timestamp is taken as soon as FINISH arrives, so the end time does not depend on
            // when the logger executor runs the task.
            long sessionEndTimeStamp = System.currentTimeMillis();
            // Failures while scheduling the diagnostic are caught and logged, so they cannot stop
            // the rest of the FINISH handling.
            try {
                if (CoreUtils.logger != null) {
                    CoreUtils.logger.executor.execute(new SessionEndTask(CoreUtils.logger, sessionEndTimeStamp));
                }
            } catch (Exception e) {
                Log.e("IBG-Core", e.getMessage(), e);
            }
            // SessionFinishedRunnable is queued only when at least one plugin is registered.
            if (!PluginRegistry.isEmpty()) {
                BackgroundExecutor.execute(new SessionFinishedRunnable(controller));
            }
            // Only a DISABLED state is re-evaluated at session end, while the START path calls
            // updateState every time.
            if(controller.getState() == InstabugState.DISABLED){
                controller.updateState();
            }
            synchronized (PluginRegistry.lock) {
                if (PluginRegistry.isAllowed("sleep()")) {
                    // Each registered plugin is asked to sleep, but only when the registry allows
                    // sleep(); otherwise neither the loop nor the session cache reset runs.
                    for (DataDisposalPlugin plugin : (List<DataDisposalPlugin>) PluginRegistry.plugins) {
                        plugin.sleepIfPossible();
                    }
                    SessionCache.current = null;
                }
            }
        }else if(state.equals(SessionState.START)){
            // When nothing is stored, getStoredSessionSyncConfig supplies "{}", so the parser
            // receives at least an empty JSON object.
            SyncConfig config = SdkUtils.parseThrottleConfig(getStoredSessionSyncConfig());
            controller.syncConfigHolder.config = config;
            SessionStartLog configuration = getSessionStartSnapshot(controller.getContext());
            // Scheduling failures are logged here as well, so the debounce, the listener and the
            // state updates below still run.
            try {
                if (CoreUtils.logger != null) {
                    CoreUtils.logger.executor.execute(new SessionStartTask(CoreUtils.logger, configuration));
                }
            } catch (Exception e) {
                Log.e("IBG-Core", e.getMessage(), e);
            }
            controller.stateDebouncer.debounce(new EmitDebounceRunnable(this));
            SyncListener listener = NonFatalsProvider.getListener();
            if(listener != null){
                listener.onSessionStarted();
            }
            // refreshState is called before updateState on each session start.
            controller.refreshState();
            controller.updateState();
            BackgroundExecutor.execute(new SessionStartedRunnable());
            synchronized (PluginRegistry.lock) {
                if (PluginRegistry.isAllowed("wake()")) {
                    for (DataDisposalPlugin plugin : (List<DataDisposalPlugin>) PluginRegistry.plugins) {
                        plugin.wakeIfPossible();
                    }
                }
            }
        }
        // This step runs after both branches and for any other state. If the factory yields no
        // Context, only an error is logged and the plan-feature emit is skipped.
        if (controller.dataSourceFactory != null) {
            Context context = (Context) controller.dataSourceFactory.get();
            if (context != null) {
                BackgroundExecutor.execute(new DataSourceFactoryEmitRunnable(context));
            } else {
                CoreUtils.logError("IBG-Core", "Couldn't fetch plan features because Context was null.");
            }
        }
    }

    /**
     * Builds the start log from the app token, the OS level string, the hard-coded SDK version
     * string and free memory in MB. Free memory stays -1 when no Context is available.
     */
    private SessionStartLog getSessionStartSnapshot(Context context) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        String OsApiLevel = CoreUtils.getOsLevel();
        long freeMemory = -1;
        Context ctx = contextRef.get();
        if (ctx != null) {
            freeMemory = CoreUtils.getAvailableMemoryMb(ctx);
        }
        String authToken = SettingsManager.getInstance().getAppToken();
        if (authToken == null) {
            authToken = null;
        }
        return new SessionStartLog(authToken, OsApiLevel, "11.5.1", freeMemory);
    }
    /**
     * Returns the stored sync configuration JSON. It returns "{}" when the helper default instance
     * or the preferences are missing, or when the key is unset.
     */
    private String getStoredSessionSyncConfig(){
        if (AppHelpers.getDefaultInstance() == null) {
            return "{}";
        }
        SharedPreferences preferences = PreferencesManager.getInstance().preferences;
        return preferences == null ? "{}" : preferences.getString("ib_sessions_sync_configurations", "{}");
    }
}
