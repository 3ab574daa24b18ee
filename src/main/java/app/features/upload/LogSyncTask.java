/*
 * Uploads a fixed batch of log files with the given credentials and app token when run, using
 * whichever uploader the sync state holds at that moment.
 */
package app.features.upload;

import app.media2.CoreUtils;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class LogSyncTask implements Runnable {

    public final LogSyncState state;
    public final File[] files;
    public final String password;
    public final String username;
    public final String appToken;

    public LogSyncTask(LogSyncState state, File[] files, String password, String username, String appToken) {
        this.state = state;
        this.files = files;
        this.password = password;
        this.username = username;
        this.appToken = appToken;
    }

    @Override
    public void run() {
        // The uploader is read when run executes, not at construction; if it is null then, the
        // files are skipped without any log.
        LogUploader uploader = state.uploader;
        if (uploader != null) {
            try {
                uploader.upload(Arrays.asList(files), password, username, appToken);
            } catch (UnsupportedEncodingException e) {
                // Only encoding failures are caught and logged; any other exception escapes run.
                CoreUtils.logErrorWithThrowable("IBG-Core", "error while syncing logs", e);
            }
        }
    }
}
