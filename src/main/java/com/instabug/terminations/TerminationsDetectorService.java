package com.instabug.terminations;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.terminations.TerminationsTask;
import app.terminations.provider.TerminationProvider;

/**
 * Runs while the app is in use (started by the terminations plugin). When the user swipes the app
 * away from the recent tasks, onTaskRemoved records a termination; the next launch's validator
 * decides whether it counts as a user termination.
 */
public class TerminationsDetectorService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CoreUtils.logDebug("IBG-CR", "Terminations detector started");
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The process may die right after this call: the termination is saved on this thread.
        new TerminationsTask(this, TerminationProvider.INSTANCE).run();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts and stops the detector service; terminatorTimer is the pending stop the plugin
     * schedules when the app goes to the background.
     */
    public static final class DetectorHandler {
        public Timer terminatorTimer;

        /** Starts the detector with the given context, else the SDK's. */
        public synchronized void startDetector(Context context) {
            Context appContext = context != null ? context : ContextProvider2.getContext();
            if (appContext == null) {
                return;
            }
            cancelTimer();
            try {
                appContext.startService(new Intent(appContext, TerminationsDetectorService.class));
            } catch (IllegalStateException e) {
                // The app is in the background: the next wake starts it.
                CoreUtils.logDebug("IBG-CR", "Terminations detector not started: " + e.getMessage());
            }
        }

        public void clearDetector() {
            clearDetector(null);
        }

        /** Stops the detector with the given context, else the SDK's. */
        public synchronized void clearDetector(Context context) {
            cancelTimer();
            Context appContext = context != null ? context : ContextProvider2.getContext();
            if (appContext != null) {
                appContext.stopService(new Intent(appContext, TerminationsDetectorService.class));
                CoreUtils.logDebug("IBG-CR", "Terminations detector stopped");
            }
        }

        private void cancelTimer() {
            if (terminatorTimer != null) {
                terminatorTimer.cancel();
                terminatorTimer = null;
            }
        }
    }
}
