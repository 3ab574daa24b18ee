/*
 * Builds SessionFolders under the given root, falling back to the app's internal files directory
 * when the root is null.
 */
package app.media.util

import android.content.Context
import java.io.File

internal class StorageFactoryImpl(
    private val context: Context,
    private val uriHelper: UriHelper
) : StorageFactory {
    override fun createStorage(rootDir: File?): StorageFiles {
        return SessionFolders(
            uriHelper,
            rootDir ?: context.filesDir
        )
    }
}
