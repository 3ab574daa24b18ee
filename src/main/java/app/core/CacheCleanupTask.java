/*
 * A Runnable bound to an SdkContext that deletes qualifying entries from the SDK root storage
 * directory and then resets a stored preference flag. Both steps are skipped when ContextProvider2
 * has no context, and the flag is reset only when AppHelpers has a default instance.
 */
package app.core;

import android.content.SharedPreferences;

import app.helpers.common.AppHelpers;
import app.sdk.core.internal.storage.DatabaseSession;
import app.core.settings.PreferencesManager;
import app.media2.CoreUtils;
import app.media2.FileUtils;

import java.io.File;
import java.util.Objects;

/**
 * Deletes matching leftover files and clears the first-run-after-encryptor-update flag.
 */
public class CacheCleanupTask implements Runnable {
    public final SdkContext owner;

    public CacheCleanupTask(SdkContext sdkContext) {
        this.owner = sdkContext;
    }

    @Override
    public void run() {
        // Throws NullPointerException at this point if the task was built with a null SdkContext.
        Objects.requireNonNull(this.owner);
        if (ContextProvider2.getContext() != null) {
            for (File file : CoreUtils.listFiles(DatabaseSession.getRootDirectory(ContextProvider2.getContext()))) {
                if (FileUtils.isDeletable(file.getPath())) {
                    // The boolean result of delete is ignored, so a file that cannot be removed
                    // stays in place with no error.
                    file.delete();
                }
            }
            if (AppHelpers.getDefaultInstance() != null) {
                PreferencesManager preferencesManager = PreferencesManager.getInstance();
                SharedPreferences.Editor editor = preferencesManager.editor;
                if (editor != null) {
                    editor.putBoolean("ib_first_run_after_updating_encryptor", false);
                    // apply updates the in-memory preferences at once and writes them to disk
                    // asynchronously.
                    preferencesManager.editor.apply();
                }
            }
        }
    }
}
