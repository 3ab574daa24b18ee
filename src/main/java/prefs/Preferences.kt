package prefs

import android.content.SharedPreferences

/** Reads a flag stored under [key], or [default] when none is stored. */
fun SharedPreferences.readPreference(key: String, default: Boolean): Boolean = getBoolean(key, default)

/** Stores a flag under [key]. */
fun SharedPreferences.writePreference(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
