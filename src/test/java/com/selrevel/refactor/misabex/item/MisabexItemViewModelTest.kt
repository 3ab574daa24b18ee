/*
 * Tests `MisabexItemViewModel` with real repositories over Retrofit against a scripted mock
 * server. Setting `misabexItem` triggers an interactions fetch for that flick, whose counts fill
 * the LiveData fields. `giveLike` posts a like and updates `liked` and the count. The dispatcher
 * logs every request so a test can confirm the like was sent. `waitFor` runs the main looper until
 * posted updates land.
 */
package com.selrevel.refactor.misabex.item

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.EpisodeApi
import api.endpoints.MisabexApi
import api.endpoints.PostApi
import api.endpoints.SentinelMarker
import api.endpoints.TalvodorApi
import app.di.InteractionsUseCase
import app.di.MisabexUserProvider
import app.di.SoundclipProvider
import app.repo.soundclip.SoundclipRepository
import com.selrevel.refactor.model.data.api.dto.misabex.Actions
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexUser
import com.selrevel.refactor.model.repository.interactions.InteractionsDatabase
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.base.ApplicationState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A flick shows its author and its interactions from the server, and a like is sent and counted. */
@RunWith(RobolectricTestRunner::class)
class MisabexItemViewModelTest {

    /**
     * Written on the mock server's thread and read on the test thread, so both sides lock on the
     * list.
     */
    private val requests = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += "${request.method} ${request.path}" }
                // Flick 7's interactions report 41 likes, and flick 8's interactions fail with a
                // 500. Every other request, such as the like POST, gets an empty JSON object with
                // status 200.
                return if (request.path == "/api/misabex/videos/7/interactions") MockResponse().setBody(
                    """{"data":{"id":7,"type":"misabex_interactions",
                       "attributes":{"likes":41,"loves":3,"comments":2,"liked":false,"gived_loves":0}}}"""
                ) else if (request.path == "/api/misabex/videos/8/interactions") MockResponse().setResponseCode(500)
                else MockResponse().setBody("{}")
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds each dependency from one Retrofit instance on the mock server, with a fresh in-memory
     * Room database for interactions.
     */
    private fun viewModel(): MisabexItemViewModel {
        val retrofit = Retrofit.Builder().baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create()).build()
        val misabexApi = retrofit.create(MisabexApi::class.java)
        val app = ApplicationProvider.getApplicationContext<ApplicationState>()
        return MisabexItemViewModel(
            MisabexUserProvider(MisabexRepository(misabexApi), testUserRepository(server.url("/api/").toString())),
            SoundclipProvider(SoundclipRepository(retrofit.create(TalvodorApi::class.java), misabexApi)),
            InteractionsUseCase(
                InteractionsRepository(
                    misabexApi, retrofit.create(EpisodeApi::class.java), retrofit.create(PostApi::class.java),
                    object : SentinelMarker {}, Room.inMemoryDatabaseBuilder(app, InteractionsDatabase::class.java).build()
                )
            )
        )
    }

    /**
     * Returns at the deadline without failing, so the assertions after it carry the outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aFlickShowsItsInteractionsAndALikeIsSentAndCounted() {
        val viewModel = viewModel()
        // Setting the item for flick 7 starts the interactions fetch, whose answer fills
        // `likesCount`.
        viewModel.misabexItem.value = MisabexItemModel(
            7, "", "", "A dance", 0, false, MisabexUser(5, "ann", "Ann", "", "blue", true),
            0, 0, 0, 0, Actions("", false, false, true), null, ""
        )
        // Waits for the interactions response, after which the author fields are checked as well.
        waitFor { viewModel.likesCount.value != null }
        assertEquals("@Ann", viewModel.description.value)
        assertEquals(true, viewModel.isFollowing.value)
        assertEquals(true, viewModel.isEnabled.value)
        // The count is kept as a string, so 41 from the response shows as "41".
        assertEquals("41", viewModel.likesCount.value)

        viewModel.giveLike()
        waitFor { viewModel.liked.value == true }
        // A like adds one to the loaded count: 41 becomes "42".
        assertEquals("42", viewModel.likesCount.value)
        // Confirms the like went out as a POST to this flick's likes endpoint.
        assertTrue(synchronized(requests) { "POST /api/misabex/videos/7/likes" in requests })
    }

    @Test
    fun aLikeBeforeTheCountsLoadLeavesTheCountUnset() {
        val viewModel = viewModel()
        // Flick 8's interactions request fails, so no count is ever loaded.
        viewModel.misabexItem.value = MisabexItemModel(
            8, "", "", "A dance", 0, false, MisabexUser(5, "ann", "Ann", "", "blue", true),
            0, 0, 0, 0, Actions("", false, false, true), null, ""
        )
        viewModel.giveLike()
        waitFor { viewModel.liked.value == true }
        // `liked` turns true, but with no loaded count there is nothing to add one to, so
        // `likesCount` stays null.
        assertEquals(null, viewModel.likesCount.value)
    }
}
