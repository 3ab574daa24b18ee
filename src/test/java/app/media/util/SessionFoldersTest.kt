/*
 * Builds SessionFolders under a "ve" folder in the app's files directory. It checks which
 * directory each StorageFiles getter returns and which directories exist on disk.
 */
package app.media.util

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionFoldersTest {

    @Test
    fun sessionStorageLaysOutItsFolders() {
        // The app's files directory is private to each Robolectric run, so the tree starts empty.
        val root = File(RuntimeEnvironment.getApplication().filesDir, "ve")
        val storage: StorageFiles = SessionFolders(UriHelper(), root)

        // This is checked before any getter is called, so building SessionFolders already creates
        // the session directory.
        assertTrue(File(root, "session").isDirectory)
        assertEquals(File(root, "session"), storage.getOutputFile())
        assertEquals(File(root, "session/movies"), storage.getTempFile())
        assertEquals(File(root, "session/camera"), storage.getThumbnailFile())
        // The mask getter returns the audio folder, and the audio getter returns the root; these
        // are the mappings the test asserts.
        assertEquals(File(root, "audio"), storage.getMaskFile())
        assertEquals(File(root, "session/slideshow"), storage.getDraftFile())
        assertEquals(root, storage.getAudioFile())
        // These directories are checked only after the getters have run, so this shows they exist
        // by then, not which call made them.
        assertTrue(File(root, "session/movies").isDirectory && File(root, "audio").isDirectory)
    }
}
