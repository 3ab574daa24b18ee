/*
 * Writes APM messages to Android logcat under the tag "IBG-APM", filtered by a level taken from
 * the session store. The print methods only write to logcat, and only when the level allows it.
 * The log methods call a print method and also pass every message to CoreUtils.logToFile, whatever
 * the level.
 */
package app.apm.log;

import android.util.Log;

import app.cleanup.session.ServiceManager;
import app.sdk.apm.configuration.SessionStore;
import app.media2.CoreUtils;

public class ApmLogger {
    public final SessionStore config;

    public ApmLogger(SessionStore config) {
        this.config = config;
    }

    /**
     * A message passes when the effective level is nonzero and not below the requested one. For
     * example, an effective level of 2 lets errors (1) through but not debug messages (4), and a
     * level of 0 silences everything.
     */
    public boolean isLogEnabled(int level) {
        ServiceManager serviceManager = this.config.serviceManager;
        int logLevel = this.config.getLogLevel();
        if (serviceManager != null) {
            // The store's own level is passed as the second argument. Whenever a service manager
            // is present, its result replaces that level.
            logLevel = (Integer) serviceManager.getValue("LOG_LEVEL", logLevel);
        }
        return logLevel != 0 && level <= logLevel;
    }

    public void printDebug(String message) {
        if (isLogEnabled(4)) {
            Log.d("IBG-APM", message);
        }
    }

    public void printError(String errorMessage) {
        if (isLogEnabled(1)) {
            Log.e("IBG-APM", errorMessage);
        }
    }

    public void logError(String errorMessage) {
        printError(errorMessage);
        CoreUtils.logToFile("IBG-APM", errorMessage);
    }

    public void logException(String sdkError, Throwable throwable) {
        String errorMessage = new StringBuilder().append(sdkError).append(". ")
                .append(throwable.toString())
                .toString();
        printError(errorMessage);
        CoreUtils.logToFile("IBG-APM", sdkError + ". " + throwable.toString());
    }

    public void logDebug(String message) {
        printDebug(message);
        CoreUtils.logToFile("IBG-APM", message);
    }
}
