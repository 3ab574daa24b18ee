/*
 * Builds the camera recordings store and the session track source from their definitions in a
 * small Koin module. The module's session helper is a reflection proxy that answers only
 * getDirectory, always with the same file in the app's files folder; any other method throws, so
 * the calls made here need nothing else from the helper. The single test adds and removes camera
 * clips, sets a duration limit and a track, and reads each one back. The expected effect lists
 * show each name's ':' suffix kept or cut depending on getEffects' flag.
 */
package app.editor.model

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.media.util.SessionStore
import app.media.util.SessionTrackSource
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.flow.di.SessionTrackSourceDefinition
import com.fenriro.sdk.veui.di.CameraRecordingsStoreDefinition
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraRecordingsStoreTest {

    /**
     * The value the proxy returns for getDirectory, shared by the store and by every track source
     * the factory builds.
     */
    private val sessionFile = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "session.txt")

    /** Test double of the editor's session helper: only the session file is asked for. */
    private val sessionHelper = Proxy.newProxyInstance(
        EditorSessionHelper::class.java.classLoader, arrayOf(EditorSessionHelper::class.java)
    ) { _, method, _ ->
        if (method.name == "getDirectory") sessionFile else throw UnsupportedOperationException(method.name)
    } as EditorSessionHelper

    @Before
    fun setUp() {
        // Deleted before Koin starts, so each run begins with no saved recordings, duration or
        // track.
        sessionFile.delete()
        startKoin {
            modules(module {
                single { sessionHelper }
                // A single, so every get<SessionStore>() returns the same store; `it` passes the
                // definition's parameters through.
                single<SessionStore> { CameraRecordingsStoreDefinition(this, it) }
                // A factory, so each lookup builds a new track source. The getTrack check relies
                // on this to show that a fresh instance reads back the chosen track.
                factory { SessionTrackSourceDefinition(this, it) as SessionTrackSource }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** The camera's recordings in the session file: effects per clip, the removed clip, the duration limit and the chosen track. */
    @Test
    fun recordingsDurationAndTrackAreKeptInTheSession() {
        val store = GlobalContext.get().get<SessionStore>()
        val audio = Uri.parse("file:///records/a.m4a")
        // Both clips come from the camera and share one audio file; their effect strings mix
        // entries with and without a ':' suffix.
        store.addVideo(Uri.parse("file:///records/clip1.mp4"), listOf("mask.zip:1", "lut.png"), false, VideoSourceType.CAMERA, true, audio)
        store.addVideo(Uri.parse("file:///records/clip2.mp4"), listOf("beauty:3"), false, VideoSourceType.CAMERA, true, audio)
        // With false, the names come back with their ':' part cut off, in the order the clips were
        // added. With true, the strings come back as stored.
        assertEquals(listOf("mask.zip", "lut.png", "beauty"), store.getEffects(false))
        assertEquals(listOf("mask.zip:1", "lut.png", "beauty:3"), store.getEffects(true))

        // Removing clip1 drops both of its effects and leaves only clip2's "beauty".
        store.removeVideo(Uri.parse("file:///records/clip1.mp4"))
        assertEquals(listOf("beauty"), store.getEffects(false))

        // No duration limit has been set yet, so the result is null rather than 0.
        assertNull(store.getDurationMs())
        store.setDurationMs(60_000L)
        assertEquals(60_000L, store.getDurationMs())

        val tracks = GlobalContext.get().get<SessionTrackSource>()
        val song = TrackData(UUID.randomUUID(), "Song", Uri.parse("file:///music/song.mp3"), "Band", 1_000L, 16_000L)
        tracks.setTrack(song)
        assertEquals(song, GlobalContext.get().get<SessionTrackSource>().getTrack())
        // Setting null clears the track. The effects check after it shows that clearing the track
        // leaves the recordings untouched.
        tracks.setTrack(null)
        assertNull(tracks.getTrack())
        assertEquals(listOf("beauty"), store.getEffects(false))
    }
}
