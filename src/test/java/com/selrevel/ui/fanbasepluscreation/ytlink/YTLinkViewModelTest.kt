/*
 * Checks YTLinkViewModel against a MockWebServer that both APIs reach through one Retrofit
 * instance. The link test queues two responses, which are served in order. The link's data comes
 * first, and assigning link leads to PREPARING_DATA_STATE with its title and thumbnail filled in.
 * An empty object comes second and answers validateDataAndPublish, after which the published body
 * must carry the video's id, platform and title. The short-link test reads validStatus right after
 * assigning link.
 */
package com.selrevel.ui.fanbasepluscreation.ytlink

import android.os.Looper
import api.endpoints.EpisodeApi2
import api.endpoints.UploadApi
import app.di.GalreBexCreationProvider
import com.selrevel.refactor.model.repository.galrebex.CreationRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A YouTube link is checked, its data fetched, and the episode published with the video's id; a short is refused. */
@RunWith(RobolectricTestRunner::class)
class YTLinkViewModelTest {

    private val server = MockWebServer()
    /**
     * Both API interfaces share this base, so their request paths begin with /api/.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val viewModel = YTLinkViewModel(
        GalreBexCreationProvider(CreationRepositoryImpl(retrofit.create(UploadApi::class.java), retrofit.create(EpisodeApi2::class.java)))
    )

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aLinkIsFetchedAndPublished() {
        server.enqueue(MockResponse().setBody(
            """{"data":{"media_id":"abc123","media_platform":"youtube","thumbnail":"https://img.test/abc.jpg","title":"Pilot"}}"""))
        server.enqueue(MockResponse().setBody("{}"))

        // Assigning link starts the check and fetch that consume the first queued response.
        viewModel.link.value = "https://www.youtube.com/watch?v=abc123"
        // Polls up to about 10 seconds, idling the main looper every 10 ms; on timeout the
        // assertions below fail instead.
        waitFor { viewModel.state.value == GalreBexYTLinkState.PREPARING_DATA_STATE }
        assertEquals("Pilot", viewModel.title.value)
        assertEquals("https://img.test/abc.jpg", viewModel.thumbnail.value)
        // takeRequest returns requests in arrival order, so this is the link lookup, a POST to
        // /api/plus/link.
        assertEquals("POST /api/plus/link", server.takeRequest().let { "${it.method} ${it.path}" })

        viewModel.description.value = "First"
        // The publish request gets the second queued response, an empty JSON object, which must
        // still lead to PUBLISH_SUCCESS.
        viewModel.validateDataAndPublish()
        waitFor { viewModel.state.value == GalreBexYTLinkState.PUBLISH_SUCCESS }
        // The second recorded request is the publish call; its body is read as text and searched
        // for the fetched values.
        val publish = server.takeRequest().body.readUtf8()
        assertEquals(true, publish.contains("abc123") && publish.contains("youtube") && publish.contains("Pilot"))
    }

    @Test
    fun aShortIsRefused() {
        // No waiting or idling happens before the read, so the link is classed as a short as soon
        // as it is assigned.
        viewModel.link.value = "https://vimeo.com/shorts/1"
        assertEquals(GalreBexYTLinkValidStatus.IS_SHORT_VIDEO, viewModel.validStatus.value)
    }
}
