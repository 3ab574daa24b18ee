/*
 * Lays out a session's storage folders under a root directory and implements StorageFiles by
 * returning them. Each path is built by turning a directory into a URI through UriHelper,
 * appending one segment and converting the result back to a File. The session folder is created at
 * construction. The movies, camera, audio and slideshow folders are created the first time their
 * getter is called.
 */
package app.media.util

import androidx.core.net.toFile
import java.io.File

class SessionFolders(
        uriHelper: UriHelper,
        storageDir: File) : StorageFiles {

    /**
     * Returned without a check; the init block has already created it.
     */
    override fun getOutputFile(): File {
        return sessionDir
    }

    override fun getTempFile(): File {
        return moviesDir.also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    override fun getThumbnailFile(): File {
        return cameraDir.also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    override fun getMaskFile(): File {
        return audioDir.also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    override fun getAudioFile(): File {
       return storageDir
    }

    override fun getDraftFile(): File {
        return slideshowDir.also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    private val sessionFolderName = "session"
    private val storageDir = storageDir
    /**
     * With a root of /data/files this yields /data/files/session; the movies, camera and slideshow
     * folders nest under it.
     */
    private val sessionDir: File = uriHelper.toUri(storageDir).buildUpon().appendPath(sessionFolderName).build().toFile()
    private val moviesDir: File = uriHelper.toUri(sessionDir).buildUpon().appendPath("movies").build().toFile()
    /**
     * The audio folder sits beside the session folder, directly under the root.
     */
    private val audioDir: File = uriHelper.toUri(storageDir).buildUpon().appendPath("audio").build().toFile()
    private val cameraDir: File = uriHelper.toUri(sessionDir).buildUpon().appendPath("camera").build().toFile()
    private val slideshowDir: File = uriHelper.toUri(sessionDir).buildUpon().appendPath("slideshow").build().toFile()
    private val currentSessionDir: File = sessionDir

    /**
     * Runs after every property initializer above, so sessionDir is already set; mkdirs also
     * creates any missing parents.
     */
    init {
        if (!sessionDir.exists()) {
            sessionDir.mkdirs()
        }
    }

}
