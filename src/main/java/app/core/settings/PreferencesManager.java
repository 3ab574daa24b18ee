/*
 * Opens the private "instabug" SharedPreferences once, on the first call that finds a context
 * through ContextProvider2, and shares that instance afterwards.
 */
package app.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ContextProvider2;

/** The SDK's "instabug" preferences; null until the SDK has a context. */
public class PreferencesManager {
    private static PreferencesManager instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private PreferencesManager(Context context) {
        preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static synchronized PreferencesManager getInstance() {
        if (instance == null) {
            Context context = ContextProvider2.getContext();
            if (context == null) {
                // Nothing is cached on this path, so each later call tries again and succeeds once
                // a context appears; callers must check for null.
                return null;
            }
            instance = new PreferencesManager(context);
        }
        return instance;
    }
}
