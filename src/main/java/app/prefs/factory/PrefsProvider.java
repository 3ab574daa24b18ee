package app.prefs.factory;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.wrapper.WrappedPreferences;

/** Hands out the SDK's named preference files, private to the app. */
public final class PrefsProvider {

    private PrefsProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return new WrappedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
