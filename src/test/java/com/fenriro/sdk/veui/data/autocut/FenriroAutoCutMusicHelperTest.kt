/*
 * Opens the editor fragment on the SDK's Koin modules with the auto-cut urls redirected to a local
 * MockWebServer, puts one chosen music track in the editor state and writes theme ids into the
 * session file, then checks the view model's auto-cut track list. The server answers GET requests
 * with a short text body and records the body of every other request, answering with one track per
 * id found in it, in the same order. The first test reads the list straight from live data; the
 * second reaches it through the overlay's button and waits on a tapped track's download state.
 */
package com.fenriro.sdk.veui.data.autocut

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import app.autocut.dialog.AutoCutDownloadState
import app.autocut.dialog.AutoCutTracksState
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.assertShownWithSize
import android.graphics.RectF
import app.editor.drafts.EditorStateHolder
import app.editor.license.EditorLicense
import app.editor.export.autocut.AutoCutAudioUrls
import app.editor.model.EditorSessionHelper
import app.editor.util.toMusicEffect
import app.koin.VideoEditorKoin
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableAutoCutTheme
import com.fenriro.sdk.veui.domain.SerializableAutoCutThemeParams
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.editor.EditorFragmentTest
import java.time.Duration
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The editor's auto-cut music list, read by the editor's view model from the SDK's music helper over
 * the session's effects state and session file (all from the SDK's Koin).
 */
@RunWith(RobolectricTestRunner::class)
class FenriroAutoCutMusicHelperTest {

    /**
     * Random UUIDs are 36 characters of hex digits and hyphens, so the dispatcher's regex finds
     * them in the request body.
     */
    private val themeA = UUID.randomUUID().toString()
    private val themeB = UUID.randomUUID().toString()
    /**
     * The track already chosen in the session; it is kept out of the themes so the tests can see
     * it requested and listed separately.
     */
    private val chosen = UUID.randomUUID()
    /**
     * Bodies of the non-GET requests in arrival order; the first test expects exactly one.
     */
    private val requests = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // GET requests are the track downloads; any non-empty body serves as the file.
                if (request.method == "GET") return MockResponse().setBody("audio of ${request.path}")
                requests += request.body.readUtf8()
                // the tracks come back in the order they were asked for
                val ids = Regex("[0-9a-f-]{36}").findAll(requests.last()).map { it.value }
                // Builds {"result":[...]} with one object per requested id, each url pointing back
                // at this server under /files/, so a tapped track's download returns through the
                // GET branch; two ids give two objects joined by a comma.
                return MockResponse().setBody(
                    ids.joinToString(",", "{\"result\":[", "]}") { """{"external_id":"$it","title":"Track $it","url":"${url("/files/$it.mp3")}"}""" }
                )
            }
        }
        // Started when the test instance is built, so url() and the Koin definition below can
        // resolve addresses; JUnit builds a new instance, and a new server, for each test.
        start()
    }

    private fun url(path: String) = server.url(path).toString()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The editor opened as the app opens it, on the SDK's Koin (VideoEditorKoin) with the auto-cut
     * urls pointed at the local server; the session holds [themes] and the chosen track.
     */
    private fun openEditor(themes: List<String>): EditorFragment {
        // The shadow connectivity manager reports wifi capabilities for its active network, so
        // connectivity checks made before contacting the server find one.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        FlowKoinLeaves.prepare(app)
        // The extra module comes after the SDK's modules, so its AutoCutAudioUrls definition
        // overrides the SDK's and both urls point at the local server.
        val koin = startKoin {
            androidContext(app)
            modules(VideoEditorKoin.modules() + module {
                single { AutoCutAudioUrls(audioDataUrl = server.url("/data.zip").toString(), audioTracksUrl = server.url("/tracks").toString()) }
            })
        }.koin
        // The chosen track ends at 5000 ms; as a music effect it is added to the state holder, so
        // the session already has a chosen track.
        val chosenTrack = TrackData(chosen, "Chosen", Uri.parse("file:///chosen.m4a"), toMs = 5000L).toMusicEffect()
        koin.get<EditorStateHolder>().addAudioTrack(chosenTrack)
        // The themes were made by an earlier auto-cut, which left its data folder.
        java.io.File(app.filesDir, "autocut").mkdirs()
        // Writes the theme ids into the session file; the non-null assertion throws if the helper
        // has no session file yet.
        SessionJsonSerializer.serializeAutoCutThemes(
            koin.get<EditorSessionHelper>().getSessionFile()!!,
            SerializableAutoCutThemeParams(0, themes.map { SerializableAutoCutTheme(it, "", "", "", "", emptyList()) })
        )
        // An 8-second gallery clip with audio, scaled over the full frame.
        val clip = VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/clip.mp4"),
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
        )
        // commitNow adds the fragment synchronously, so its view and view model exist when this
        // method returns.
        val host = Robolectric.buildActivity(EditorFragmentTest.Host::class.java).setup().get()
        val editor = EditorFragment.newInstance(EditorArgs(VideoRangeList(listOf(clip)), true, false))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor, EditorFragment.TAG).commitNow()
        return editor
    }

    @After
    fun stop() {
        // Also clears the licence the second test sets, so it does not leak into the other test.
        stopKoin()
        FenriroLicenseManager.license = null
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks so posted live-data
     * updates run; on timeout it returns quietly and the following assertions report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun editorListsTheChosenTrackFirstThenTheThemeTracks() {
        val viewModel = openEditor(listOf(themeA, themeB)).viewModel

        waitFor { viewModel.autoCutTracksLiveData.value is AutoCutTracksState.Success }
        // the chosen track is not among the themes: it is asked for as well, and shown first
        assertEquals("{\"ids\":[\"$themeA\",\"$themeB\",\"$chosen\"]}", requests.single())
        val shown = (viewModel.autoCutTracksLiveData.value as AutoCutTracksState.Success).listOfTracks
        // Ids are compared as strings: the chosen UUID converted, then the theme ids in session
        // order.
        assertEquals(listOf(chosen.toString(), themeA, themeB), shown.map { it.autoCutTrack.id })
    }

    /** The auto-cut button shows the list; a track tapped there is downloaded and then shows as accepted. */
    @Test
    fun trackTappedInTheAutoCutListIsDownloadedAndAccepted() {
        // a licence with auto-cut: the editor offers its button
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, false, false, false, false, true, false)
        val editor = openEditor(listOf(themeA))
        val autoCut = editor.editorOverlayView.findCachedView<View>(R.id.editorAutoCutBtn)
        // the editor drops clicks within its click interval (from the clock's start): time moves on first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertShownWithSize(autoCut)
        autoCut.performClick()
        val list = editor.editorOverlayView.findCachedView<RecyclerView>(R.id.autoCutMusicList)
        // Two items: the chosen track plus the single theme.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, editor.editorOverlayView.findCachedView<View>(R.id.editorAutoCutMusicProgress).visibility)

        assertShownWithSize(list)
        // Scrolling and idling lays out position 1, so its view holder exists to be found.
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is the theme track, the one not yet chosen.
        val cover = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.trackCover)
        assertShownWithSize(cover)
        cover.performClick()
        // Re-reads the live data on each call, so the waits below see fresh states.
        val states = { (editor.viewModel.autoCutTracksLiveData.value as AutoCutTracksState.Success).listOfTracks.map { it.downloadingState } }
        waitFor { states()[1] == AutoCutDownloadState.AcceptedState }
        // Only the tapped item changes; the chosen track at position 0 stays idle.
        assertEquals(listOf(AutoCutDownloadState.IdleState, AutoCutDownloadState.AcceptedState), states())
    }
}
