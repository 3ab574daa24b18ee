/*
 * Each call creates a new Editor on the holder's preferences. Its changes persist only after the
 * caller commits or applies them.
 */
package com.instabug.crash.settings

import android.content.SharedPreferences
import sdk.modules.crash.settings.CrashPreferencesHolder

internal class SharedPreferencesEditorProvider(
    private val holder: CrashPreferencesHolder
) : () -> SharedPreferences.Editor {
    override operator fun invoke(): SharedPreferences.Editor = 

        holder.sharedPreferences.edit()

}
