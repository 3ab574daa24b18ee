/*
 * Runs EpisodesViewModel against a MockWebServer, which answers requests in the order responses
 * were queued: first the episode search, then the user status. The test checks three things: the
 * null entry in the search reply is dropped, the search request carries its query, page and page
 * size, and userLoves is read from the status reply.
 */
package com.selrevel.refactor.episodes

import android.os.Looper
import api.endpoints.EpisodeApi
import api.endpoints.EpisodeLikeApi
import app.di.EpisodesGalreBexProvider
import com.selrevel.refactor.model.repository.galrebex.EpisodesRepositoryImpl
import com.selrevel.refactor.model.repository.galrebex.GalreBexRepositoryImpl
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

/** The episodes screen searches the series episodes, leaving out empty entries, and reads the user's loves. */
@RunWith(RobolectricTestRunner::class)
class EpisodesViewModelTest {

    /**
     * Each test instance gets its own server, which tearDown shuts down. Because the base URL ends
     * in /api/, endpoint paths resolve beneath it.
     */
    private val server = MockWebServer()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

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
    fun aSearchListsTheEpisodesWithoutEmptyEntriesAndThePlanGivesTheLoves() {
        // data holds one episode and a null; the expected id list [3] shows the null is left out.
        server.enqueue(MockResponse().setBody("""{"data":[{"type":"episode","id":3},null],"included":{},"links":{}}"""))
        // Queue order matters: this response answers the second request, which is the status call.
        server.enqueue(MockResponse().setBody("""{"data":{"attributes":{"loves":12}}}"""))
        val viewModel = EpisodesViewModel(
            EpisodesGalreBexProvider(
                EpisodesRepositoryImpl(retrofit.create(EpisodeApi::class.java)),
                GalreBexRepositoryImpl(retrofit.create(EpisodeLikeApi::class.java))
            )
        )

        val episodes = viewModel.getEpisodes("jazz", 1, 10)
        waitFor { episodes.value != null }
        assertEquals(listOf(3), episodes.value!!.data.map { it.id })
        // takeRequest hands back requests in arrival order, so this first one is the search, built
        // from "jazz", page 1 and 10 per page.
        assertEquals("/api/plus/episodes?search=jazz&page=1&per_page=10", server.takeRequest().path)

        val plan = viewModel.getUserPlanData()
        waitFor { plan.value != null }
        // 12 is the attributes.loves value from the queued status reply.
        assertEquals(12, viewModel.userLoves)
        assertEquals("/api/users/me/status", server.takeRequest().path)
    }
}
