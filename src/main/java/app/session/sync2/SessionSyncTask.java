/*
 * Runs one upload pass through SessionsUploader and catches any Throwable, logging it with its
 * message appended. As a result, no failure propagates out of run.
 */
package app.session.sync2;

import app.media2.CoreUtils;

public final class SessionSyncTask implements Runnable {

    public static final SessionSyncTask instance = new SessionSyncTask();

    @Override
    public final void run() {
        Throwable throwable = null;

        try {
            SessionsUploader.instance.uploadSessions();
        } catch (Throwable e) {
            throwable = e;
        }

        if(throwable != null) {
            String message = throwable.getMessage();
            CoreUtils.logErrorWithThrowable("IBG-Core", "Something Went Wrong while syncing Sessions" + (message == null ? "" : message), throwable);
        }
    }
}
