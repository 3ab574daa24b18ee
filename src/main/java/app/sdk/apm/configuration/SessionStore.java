package app.sdk.apm.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import app.cleanup.session.ServiceManager;

/**
 * The APM settings the SDK keeps ("instabug_apm" preferences): the sessions store limit
 * (SESSION_STORE_LIMIT_ENABLED, SESSION_STORE_LIMIT), the sessions it dropped for it
 * (DROPPED_SESSION_COUNT_STORE_LIMIT) and the log level (LOG_LEVEL). The service manager, when the
 * app gives one, overrides them.
 */
public class SessionStore {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;
    public ServiceManager serviceManager;

    public SessionStore(Context context) {
        this.sharedPreferences = context.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    /** 0 off, 1 errors, up to 4 debug; errors by default. */
    public int getLogLevel() {
        return sharedPreferences.getInt("LOG_LEVEL", 1);
    }

    /** Back to the defaults: a first APM session starts from a clean configuration. */
    public void reset() {
        editor.clear().apply();
    }
}
