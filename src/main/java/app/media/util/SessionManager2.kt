/*
 * Access to the current and saved session and its folder, and a way to discard the session.
 */
package app.media.util

import com.fenriro.sdk.core.data.Session
import java.io.File

interface SessionManager2 {
    fun getSession(): Session?
    fun getSavedSession(): Session?
    fun getSessionFolder(): File
    fun discard()
}
