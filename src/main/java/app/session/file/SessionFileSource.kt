/*
 * Base class whose getSessionFile asks its SessionDirectoryProvider for the directory again on
 * every call.
 */
package app.session.file

import app.media.util.SessionDirectoryProvider
import java.io.File

abstract class SessionFileSource<T>(
    private val sessionParamsProvider: SessionDirectoryProvider
) {
    fun getSessionFile(): File {
        return sessionParamsProvider.getDirectory()
    }
}
