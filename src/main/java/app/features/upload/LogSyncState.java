package app.features.upload;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.prefs.factory.PrefsProvider;
import app.sdk.core.network.request.Request2;

/**
 * The log sync's shared state: the uploader, and the callback that hears each uploaded file. An
 * uploaded log file is deleted and the upload time stored as logs_last_uploaded_at in the SDK's
 * "instabug" preferences, which the sync reads to wait for its interval.
 */
public class LogSyncState implements Request2.RequestCallback<String, Throwable> {

    public static LogSyncState instance;
    public String uuid;
    public String userUuid;
    public LogUploader uploader;

    @Override
    public void onSuccess(String path) {
        if (path != null && new File(path).delete()) {
            CoreUtils.logDebug("IBG-Core", "log file uploaded and deleted");
        }
        Context context = ContextProvider2.getContext();
        if (context != null) {
            SharedPreferences preferences = PrefsProvider.getSharedPreferences(context, "instabug");
            preferences.edit().putLong("logs_last_uploaded_at", System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onError(Throwable error) {
        CoreUtils.logErrorWithThrowable("IBG-Core", "error while uploading logs", error);
    }
}
