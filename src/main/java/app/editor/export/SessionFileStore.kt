/*
 * Each directory check asks the factory for a new storage instance and uses its output directory,
 * or its audio directory for the scan below.
 */
package app.editor.export

import app.media.util.SessionDirectoryProvider
import app.media.util.StorageFactory
import com.fenriro.sdk.core.data.SessionInitializationException
import java.io.File

/**
 * Provides the session file, creating the session directory when it is missing.
 */
class SessionFileStore(private val storageProviderFactory: StorageFactory) : SessionDirectoryProvider {

    private fun getSessionDirectory(): File {
        return storageProviderFactory.createStorage(null).getOutputFile()
    }

    /**
     * When the output directory is missing, a plain file in the audio directory whose name occurs
     * within "session.txt" raises SessionInitializationException instead of recreating it; a null
     * listFiles result counts as no match.
     */
    override fun getDirectory(): File {
        if (!getSessionDirectory().exists()) {
            val hasTemporaryFiles = storageProviderFactory.createStorage(null).getAudioFile()
                .listFiles()
                ?.any { !it.isDirectory && it.name in "session.txt" }
                ?: false

            if (hasTemporaryFiles) {
                throw SessionInitializationException("Cannot initialize session. Folder is not created.")
            } else {
                getSessionDirectory().mkdirs()
            }
        }

        // Every call returns the same session.txt path, creating an empty file only when none
        // exists.
        return File(getSessionDirectory(), "session.txt").also {
            if (!it.exists()) {
                it.createNewFile()
            }
        }
    }
}
