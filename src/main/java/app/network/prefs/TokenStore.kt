/*
 * Persists the login and refresh tokens and a terms-accepted flag in one private SharedPreferences
 * file. Its getters read missing values as empty strings or false.
 */
package app.network.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class TokenStore(private val context: Context) {

    val preferences: SharedPreferences
        get() = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)

    /**
     * Each access returns a new editor, so every setter below edits and applies its own batch;
     * apply updates memory at once and writes to disk asynchronously.
     */
    val editor: SharedPreferences.Editor
        @SuppressLint("CommitPrefEdits")
        get() = preferences.edit()

    val loginToken: String
        get() = preferences.getString("login_token", "") ?: ""

    /**
     * A missing refresh token reads as an empty string, never null.
     */
    val refreshToken: String
        get() = preferences.getString("refresh_token", "") ?: ""

    val hasRefreshToken: Boolean
        get() = refreshToken.isNotEmpty()

    var isTosAccepted: Boolean
        get() = preferences.getBoolean("is_accept_tos", false)
        set(accepted) {
            editor.apply {
                putBoolean("is_accept_tos", accepted)
                apply()
            }
        }

    /**
     * Reads the same key as loginToken and is true only for a non-empty stored token.
     */
    val hasLoginToken: Boolean
        get() = preferences.getString("login_token", "")!!.isNotEmpty()

    /**
     * Removes every key in the file, including the terms flag and both tokens.
     */
    fun clear() {
        editor.apply {
            clear()
            apply()
        }
    }

    /**
     * Removes the login and refresh tokens only; the terms flag and other keys stay.
     */
    fun clearTokens() {
        editor.apply {
            remove("login_token")
            remove("refresh_token")
            apply()
        }
    }

    fun saveLoginToken(tokenString: String) {
        editor.apply {
            putString("login_token", tokenString)
            apply()
        }
    }

    fun saveRefreshToken(refreshToken: String) {
        editor.apply {
            putString("refresh_token", refreshToken)
            apply()
        }
    }
}
