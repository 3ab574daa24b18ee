/*
 * Decides whether stored log files are due for upload and hands them to a debounced sync runnable.
 * It fetches or lazily creates the shared LogSyncState and stamps it with the current ids. When a
 * context and an app token exist, it checks the sync flags and the time since the last upload.
 * When a sync is due, it reuses or creates the shared LogUploader, picks an identifier and token
 * pair, and submits the files found in the logs directory. A missing native library disables the
 * SDK instead.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.instabug.library.networkv2.NetworkManager;

import app.features.data.FeatureConfig;
import app.sdk.core.features.logs.upload.LogFilesSyncRunnable;
import app.features.upload.LogSyncState;
import app.features.upload.LogUploader;
import app.features.upload.UploadOptions;
import app.prefs.factory.PrefsProvider;
import app.sdk.core.internal.storage.DatabaseSession;
import app.tasks.Task;
import app.prefs.wrapper.WrappedPreferences;
import app.session.model.LoggingSettings;
import app.core.settings.SettingsManager;
import app.media2.CoreUtils;
import com.instabug.library.user.DeviceInfo;
import app.sdk.shared.tasks.ShapeTemplates;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LogSyncTask implements Task {
    public final SdkContext owner;

    public LogSyncTask(SdkContext sdkContext) {
        this.owner = sdkContext;
    }

    @Override
    public void run() {
        SdkContext owner = this.owner;
        Objects.requireNonNull(owner);
        LogSyncState syncState;
        // The lazy creation runs under the class lock, so concurrent runs share one LogSyncState.
        synchronized (LogSyncState.class) {
            if (LogSyncState.instance == null) {
                LogSyncState.instance = new LogSyncState();
            }
            syncState = LogSyncState.instance;
        }
        String uuid = DeviceInfo.getUuid();
        // Both fields come from the same getUuid call, so they hold identical values, and which
        // branch below wins depends only on the enabled flags.
        String userUuid = DeviceInfo.getUuid();
        syncState.uuid = uuid;
        syncState.userUuid = userUuid;
        // With no application context or no app token, run ends here and nothing is uploaded.
        if (owner.getApplicationContext() != null && SettingsManager.getInstance().getAppToken() != null) {
            Context context = owner.getApplicationContext();
            String appToken = SettingsManager.getInstance().getAppToken();
            try {
                if (syncState.isUserUuidSyncEnabled() || syncState.isUuidSyncEnabled()) {
                    // sync only once the configured interval has passed since the last upload
                    boolean syncDue = false;
                    LoggingSettings loggingSettings = syncState.config.loggingSettings;
                    // Without logging settings, syncDue stays false and no upload happens.
                    if (loggingSettings != null) {
                        long syncIntervalSeconds = loggingSettings.syncIntervalSeconds;
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences preferences = PrefsProvider.getSharedPreferences(context, "instabug");
                        // Example: with an interval of 3600 s and a last upload at 1,000,000 ms, a
                        // run at 4,700,000 ms gives 3,700,000 > 3,600,000 and is due. A missing
                        // preference reads as 0, and a difference exactly equal to the interval is
                        // not due.
                        if (currentTimeMillis - (preferences != null
                                ? ((WrappedPreferences) preferences).getLong("logs_last_uploaded_at", 0L) : 0L)
                                > TimeUnit.SECONDS.toMillis(syncIntervalSeconds)) {
                            syncDue = true;
                        }
                    }
                    if (syncDue) {
                        // These three objects are used only when the uploader singleton does not
                        // exist yet; otherwise they are discarded.
                        NetworkManager networkManager = new NetworkManager();
                        UploadOptions uploadOptions = new UploadOptions();
                        FeatureConfig featureConfig = new FeatureConfig();
                        LogUploader uploader;
                        synchronized (LogUploader.class) {
                            if (LogUploader.instance == null) {
                                LogUploader.instance = new LogUploader(networkManager, uploadOptions, syncState, featureConfig);
                            }
                            uploader = LogUploader.instance;
                        }
                        syncState.uploader = uploader;
                        String currentUserUuid = syncState.userUuid;
                        String currentUuid = syncState.uuid;
                        // The empty strings remain when neither branch matches, for example when
                        // the chosen id is null.
                        Pair<String, String> pair = new Pair<>("", "");
                        // The user uuid takes priority, so with both flags enabled the device uuid
                        // branch is never reached.
                        if (currentUserUuid != null && syncState.isUserUuidSyncEnabled()) {
                            String userIdentifier = syncState.getIdentifier(currentUserUuid);
                            String userToken = syncState.getToken(currentUserUuid);
                            pair = new Pair<>(userIdentifier, userToken);
                        } else if (currentUuid != null && syncState.isUuidSyncEnabled()) {
                            String deviceIdentifier = syncState.getIdentifier(currentUuid);
                            String deviceToken = syncState.getToken(currentUuid);
                            pair = new Pair<>(deviceIdentifier, deviceToken);
                        }
                        String identifier = pair.first;
                        String token = pair.second;
                        File logsDirectory = DatabaseSession.getDirectory("logs/", context);
                        // Nothing is scheduled when the directory is absent or listFiles returns
                        // null, which it does for a non-directory or an I/O error.
                        if (logsDirectory.exists()) {
                            File[] files = logsDirectory.listFiles();
                            if (files != null && syncState.uploader != null) {
                                // The upload is not run here; it is submitted through the state's
                                // debouncer together with the chosen token, identifier and app
                                // token.
                                syncState.debouncer.debounce(new LogFilesSyncRunnable(syncState, files, token, identifier, appToken));
                            }
                        }
                    }
                }
            } catch (UnsatisfiedLinkError error) {
                // Only UnsatisfiedLinkError is caught; other errors and runtime exceptions
                // propagate out of run.
                CoreUtils.logErrorWithThrowable("IBG-Core", "Error while syncing logs", error);
                // the native part is unavailable, so the SDK gets disabled
                synchronized (ContextProvider2.class) {
                    ShapeTemplates.addRequestParameter("Instabug.disable", new StopSdkTask());
                }
            }
        }
    }
}
