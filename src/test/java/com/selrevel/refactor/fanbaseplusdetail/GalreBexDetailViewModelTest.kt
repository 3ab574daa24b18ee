/*
 * Builds GalreBexDetailViewModel from its providers and use cases, all sharing one Retrofit that
 * points at a MockWebServer. The server's dispatcher answers by method and path and logs every
 * request. The first test loads episode 7, waits for its interactions and its viewers POST, checks
 * the loaded flags, then likes the episode. The second test loves the loaded episode with 2.
 * ProfileRepository is a proxy that throws on any call, so the flows exercised here must not call
 * it. Interactions are kept in an in-memory Room database.
 */
package com.selrevel.refactor.fanbaseplusdetail

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.EpisodeApi
import api.endpoints.EpisodeLikeApi
import api.endpoints.MisabexApi
import api.endpoints.PostApi
import api.endpoints.SentinelMarker
import api.endpoints.UserApi
import app.data.profile.ProfileRepository
import app.di.EpisodesGalreBexProvider
import app.di.GalreBexUserProvider
import app.di.InteractionsUseCase
import app.di.MisabexLikeUseCase
import com.selrevel.refactor.model.repository.galrebex.EpisodesRepositoryImpl
import com.selrevel.refactor.model.repository.galrebex.GalreBexRepositoryImpl
import com.selrevel.refactor.model.repository.interactions.InteractionsDatabase
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.ui.base.ApplicationState
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A series episode opens with its interactions, counts a view, and a like adds to its likes. */
@RunWith(RobolectricTestRunner::class)
class GalreBexDetailViewModelTest {

    /**
     * The application context must be an ApplicationState; the UserRepositoryImpl built below also
     * reads ApplicationState.instance.preferences.
     */
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()
    /**
     * The dispatcher thread appends to this list while the test thread reads it, so every access
     * is synchronized on the list.
     */
    private val requests = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // A dispatcher replaces the response queue, so requests get answers in any number and
            // order. Any path not listed is answered with "{}".
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += "${request.method} ${request.path}" }
                // Matching is on the method and path joined by a space, for example "GET
                // /api/plus/episodes/7".
                return when ("${request.method} ${request.path}") {
                    "GET /api/plus/episodes/7" -> MockResponse().setBody(
                        """{"data":{"type":"episode","id":7,"attributes":{"user_id":5,"is_exclusive":false,
                           "media_platform":"youtube"}},
                           "included":{"user":{},"interactions":{"id":7,"type":"interactions",
                           "attributes":{"liked":false,"loves":3,"likes":4,"views":41}}}}"""
                    )
                    "POST /api/plus/episodes/7/likes" -> MockResponse().setBody("{}")
                    "POST /api/plus/episodes/7/loves" -> MockResponse().setBody("""{"data":{"attributes":{"billing_status":{"loves":8}}}}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
    }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Each call builds its own repositories and Room database, so the two tests share no stored
     * interactions.
     */
    private fun newViewModel(): GalreBexDetailViewModel {
        // This one instance serves as the episode repository for three of the constructor's
        // arguments.
        val episodes = GalreBexRepositoryImpl(retrofit.create(EpisodeLikeApi::class.java))
        // Any call on this proxy throws an UnsupportedOperationException named after the called
        // method, so the tests fail loudly if the view model reaches it.
        val profiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as ProfileRepository
        return GalreBexDetailViewModel(
            GalreBexUserProvider(
                episodes,
                UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences)
            ),
            EpisodesGalreBexProvider(EpisodesRepositoryImpl(retrofit.create(EpisodeApi::class.java)), episodes),
            InteractionsUseCase(
                InteractionsRepository(
                    retrofit.create(MisabexApi::class.java),
                    retrofit.create(EpisodeApi::class.java),
                    retrofit.create(PostApi::class.java),
                    object : SentinelMarker {},
                    Room.inMemoryDatabaseBuilder(app, InteractionsDatabase::class.java).build()
                )
            ),
            MisabexLikeUseCase(MisabexRepository(retrofit.create(MisabexApi::class.java)), profiles, episodes)
        )
    }

    /**
     * Pumps the main looper in 10 ms steps for at most 10 s; it does not fail on timeout, so the
     * assertions that follow report.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anEpisodeLoadsCountsAViewAndALikeAddsToItsLikes() {
        val viewModel = newViewModel()
        // likeOrUnlikeGalreBexVideo below takes no id, so the id is set on the view model as well
        // as passed to the load.
        viewModel.episodeId = 7

        viewModel.loadGalreBexVideo(7)
        // The interactions come from the GET reply, while the viewers POST is a separate request,
        // so the test waits for both.
        waitFor { viewModel.interactions.value != null && synchronized(requests) { "POST /api/plus/episodes/7/viewers" in requests } }
        // 4 is the likes count in the reply's included interactions; media_platform "youtube" and
        // liked false in the same reply back the next checks.
        assertEquals(4, viewModel.interactions.value!!.likes)
        assertFalse(viewModel.isOwnVideo.value!!)
        assertTrue(viewModel.isYoutubeVideo.value!!)
        assertEquals(false, viewModel.liked.value)
        assertTrue(synchronized(requests) { "POST /api/plus/episodes/7/viewers" in requests })

        viewModel.likeOrUnlikeGalreBexVideo()
        waitFor { viewModel.liked.value == true }
        // The likes reply is just "{}", so 5 comes from the view model adding 1 to the loaded 4
        // rather than from the server.
        assertEquals(5, viewModel.interactions.value!!.likes)
        assertTrue(synchronized(requests) { "POST /api/plus/episodes/7/likes" in requests })
    }

    @Test
    fun lovingAnEpisodeAddsTheLovesOnce() {
        val viewModel = newViewModel()
        viewModel.episodeId = 7
        viewModel.loadGalreBexVideo(7)
        // The displayed count starts from the loves value of 3 in the episode reply.
        waitFor { viewModel.displayedLoves.value == 3 }

        viewModel.loveGalreBexVideo(2)
        waitFor { viewModel.displayedLoves.value != 3 }
        // The loves reply reports 8, yet the display shows 5, which is 3 + 2: the given amount is
        // added to the loaded count a single time.
        assertEquals(5, viewModel.displayedLoves.value)
    }
}
