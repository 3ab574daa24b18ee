/*
 * Runs AutoCutDataSource against a MockWebServer that records each request and answers by path. It
 * serves two shapes of track list, a 1000-byte file sent with its length and the same size sent
 * chunked, and 404 for anything else. online switches Robolectric's capabilities for the active
 * network. dataSource wires the real client through NetworkAvailabilityInterceptor, whose guard
 * throws VideoEditorNetworkUnavailableException, so offline calls fail before they reach the
 * server. The tests cover track lookup, download progress and the offline failure.
 */
package com.fenriro.sdk.ve.data.autocut

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.alvevo.data.source.remote.NetworkGuard
import app.alvevo.net.NetworkAvailabilityInterceptor
import app.editor.export.autocut.AutoCutAudioUrls
import app.editor.export.autocut.AutoCutClient
import app.editor.export.autocut.AutoCutDownloadState
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The auto-cut data source over the SDK's own AutoCutClient, against a local auto-cut server. */
@RunWith(RobolectricTestRunner::class)
class AutoCutDataSourceTest {

    /**
     * Each entry is the path, a space, then the body, so a GET is recorded as "/t1.mp3 " with
     * nothing after the space.
     */
    private val requests = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading the body consumes it, and the test only needs it once, here.
                requests += request.path + " " + request.body.readUtf8()
                return when (request.path) {
                    "/tracks" -> MockResponse().setBody(
                        """{"result":[{"external_id":"t1","title":"Sunrise","subtitle":"Morning mix","artist":"Ana","url":"https://cdn/t1.mp3","image_url":"https://cdn/t1.jpg","duration":30000}]}"""
                    )
                    "/tracks-plain" -> MockResponse().setBody("""[{"external_id":"t2","title":"Dusk"}]""")
                    "/t1.mp3" -> MockResponse().setBody(Buffer().write(ByteArray(1000) { it.toByte() }))
                    "/t2.mp3" -> MockResponse().setChunkedBody(Buffer().write(ByteArray(1000)), 250)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Started inside apply, so server.url() is ready when dataSource builds its URLs.
        start()
    }

    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /**
     * With on false the capabilities carry no transport at all, which the interceptor sees as
     * offline.
     */
    private fun online(on: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * tracksPath chooses which answer shape the lookup gets.
     */
    private fun dataSource(tracksPath: String) = AutoCutDataSource(
        RuntimeEnvironment.getApplication(),
        AutoCutClient(NetworkAvailabilityInterceptor(connectivity, NetworkGuard { throw VideoEditorNetworkUnavailableException })).autoCutApi,
        AutoCutAudioUrls(audioDataUrl = server.url("/data.zip").toString(), audioTracksUrl = server.url(tracksPath).toString())
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun tracksAreLookedUpByIdInEitherAnswerShape() = runBlocking {
        online(true)
        val track = dataSource("/tracks").getTracksFromIds(listOf("t1")).single()

        // The lookup POSTs the ids as a JSON object to the tracks URL, one request for the whole
        // list.
        assertEquals("/tracks {\"ids\":[\"t1\"]}", requests.single())
        assertEquals(listOf("t1", "Sunrise", "Morning mix", "Ana", "https://cdn/t1.mp3", "https://cdn/t1.jpg"),
            listOf(track.id, track.trackName, track.subtitle, track.artist, track.trackUrl, track.imageUrl))
        assertEquals(30000L, track.duration)

        // a bare array is read as the list itself; missing fields come back empty
        val plain = dataSource("/tracks-plain").getTracksFromIds(listOf("t2")).single()
        assertEquals(listOf("t2", "Dusk", ""), listOf(plain.id, plain.trackName, plain.artist))
    }

    @Test
    fun trackDownloadReportsProgressAndTheFileOrFailsOffline() = runBlocking {
        online(true)
        val source = dataSource("/tracks")
        // The downloaded file lands under tracksDir (asserted below), so its parent directory is
        // created first.
        java.io.File(source.tracksDir).parentFile!!.mkdirs()
        val states = source.downloadTrack("t1", server.url("/t1.mp3").toString()).toList()

        // The states run Idle, then Downloading from 0 to 100, and end with Downloaded.
        assertEquals(AutoCutDownloadState.Idle, states.first())
        val downloading = states.filterIsInstance<AutoCutDownloadState.Downloading>()
        assertEquals(0, downloading.first().progress)
        assertEquals(100, downloading.last().progress)
        val downloaded = states.last() as AutoCutDownloadState.Downloaded
        assertEquals("t1", downloaded.trackId)
        assertEquals(1000L, downloaded.file.length())
        assertTrue(downloaded.file.path.startsWith(source.tracksDir))

        // Offline, the flow ends in Failed, and requests still holds only the first download.
        online(false)
        val offline = source.downloadTrack("t1", server.url("/t1.mp3").toString()).toList()
        assertTrue(offline.last() is AutoCutDownloadState.Failed)
        assertEquals(1, requests.size)
    }

    @Test
    fun aTrackSentWithoutALengthKeepsProgressWithin0To100() = runBlocking {
        online(true)
        val source = dataSource("/tracks")
        java.io.File(source.tracksDir).parentFile!!.mkdirs()
        val states = source.downloadTrack("t2", server.url("/t2.mp3").toString()).toList()

        // Every progress value must stay within 0 to 100, even though the total is unknown.
        assertTrue(states.filterIsInstance<AutoCutDownloadState.Downloading>().all { it.progress in 0..100 })
        assertEquals(1000L, (states.last() as AutoCutDownloadState.Downloaded).file.length())
    }
}
