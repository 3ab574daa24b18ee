package com.instabug.library.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.factory.PrefsProvider;

/**
 * One of the SDK's named preference files, read and written by key.
 */
public class KeyValueStore {

    public final Context context;
    public final String prefsName;

    public KeyValueStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    private SharedPreferences preferences() {
        return PrefsProvider.getSharedPreferences(context, prefsName);
    }
}
