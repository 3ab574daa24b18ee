/*
 * Supplies a session directory; the call may throw a session initialization exception or an
 * IOException.
 */
package app.media.util

import com.fenriro.sdk.core.data.SessionInitializationException
import java.io.File
import java.io.IOException

interface SessionDirectoryProvider {
    @Throws(SessionInitializationException::class, IOException::class)
    fun getDirectory(): File
}
