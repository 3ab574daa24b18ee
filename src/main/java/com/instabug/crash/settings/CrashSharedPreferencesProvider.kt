/*
 * Each call asks the holder's context for the private "instabug_crash_minimal" preferences.
 * Android returns the same instance for the same name, so all callers share one store.
 */
package com.instabug.crash.settings

import android.content.Context
import android.content.SharedPreferences
import sdk.modules.crash.settings.CrashPreferencesHolder

internal class CrashSharedPreferencesProvider(
    private val holder: CrashPreferencesHolder
) : () -> SharedPreferences {
    override operator fun invoke(): SharedPreferences = 

        holder.context.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE)

}
