/*
 * Exercises the home feed view model against a live test backend over real Retrofit, OkHttp and
 * Gson wiring. Each test seeds accounts and content on the backend, then `openFeed` signs in,
 * builds the view model's whole dependency graph and waits for the first load. Actions run on the
 * view model are checked on the backend by polling through `waitFor`. `waitFor` runs the main
 * looper between polls so posted LiveData updates land. A fresh backend per test instance is
 * stopped in `tearDown`.
 */
package com.selrevel.refactor.mainfeed

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.EpisodeApi
import api.endpoints.FeedApi
import api.endpoints.MisabexApi
import api.endpoints.PostApi
import api.endpoints.PostCommentApi
import api.endpoints.RoomLoveApi
import api.endpoints.SentinelMarker
import api.endpoints.StoriesApi
import api.endpoints.UserApi
import app.data.profile.ProfileRepository
import app.data.stories.StoriesRepositoryImpl
import app.di.CommentsUserUseCase
import app.di.InteractionsUseCase
import app.di.MisabexLikeUseCase
import app.di.MisabexRoomAggregator
import app.di.MisabexUserProvider
import app.di.StoriesUserProvider
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.comments.CommentsRepository
import com.selrevel.refactor.model.repository.galrebex.EpisodesRepositoryImpl
import app.repo.galrebex.LikePostApi
import app.repo.room.RoomRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedStoriesListModel
import com.selrevel.refactor.model.repository.feed.FeedRepository
import com.selrevel.refactor.model.repository.interactions.InteractionsDatabase
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.usecase.FeedUseCase
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import standin.backend.BackendStandIn
import java.lang.reflect.Proxy

/** The home feed: the first page loads, then the stories row goes on top with the user's own bubble first. */
@RunWith(RobolectricTestRunner::class)
class MainFeedViewModelTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own started
     * backend. This field is declared above `retrofit`, and Kotlin runs property initializers in
     * declaration order, so the start has already run when the base URL is read.
     */
    private val backend = BackendStandIn().start()

    /**
     * Stops the backend after every test, whether it passed or failed, so no server outlives its
     * test.
     */
    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * The cast needs the application that Robolectric creates to be an `ApplicationState`; any
     * other class throws `ClassCastException` here.
     */
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()
    /**
     * The same store is handed to the header interceptor and written after login in `openFeed`, so
     * the client and the login step share one token holder.
     */
    private val tokens = TokenStore(app)
    /**
     * One Retrofit instance backs every API the view model is built from. The base URL comes from
     * a system property named by the backend's constant, and `!!` throws if that property is
     * unset.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
        .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** Signs Ann in and opens the feed, waiting until its first page and the stories are in. */
    private fun openFeed(): MainFeedViewModel {
        // Login runs to completion before the view model exists, so the token and user are already
        // stored when its first load starts. `body()!!` throws if the login response is
        // unsuccessful, because Retrofit gives a null body then.
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret")).body()!!
            tokens.saveLoginToken(login.data.accessToken)
            // Stores the signed-in user in the app preferences, which `UserRepositoryImpl`
            // receives below.
            ApplicationState.instance.preferences.setUser(login.included.user)
        }
        // The feed's first load reads no profile.
        val profiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as ProfileRepository
        // One user repository is shared by the comments use case, the stories provider and the
        // misabex user provider.
        val users = UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences)
        // One misabex repository is shared by the like use case, the room aggregator and the user
        // provider.
        val misabex = MisabexRepository(retrofit.create(MisabexApi::class.java))
        // The interactions repository gets a fresh in-memory Room database on each call, so no
        // interaction state carries over between tests.
        val viewModel = MainFeedViewModel(
            FeedUseCase(FeedRepository(retrofit.create(FeedApi::class.java))),
            MisabexLikeUseCase(misabex, profiles, retrofit.create(LikePostApi::class.java)),
            MisabexRoomAggregator(
                misabex,
                profiles,
                EpisodesRepositoryImpl(retrofit.create(EpisodeApi::class.java)),
                RoomRepository(retrofit.create(RoomLoveApi::class.java))
            ),
            CommentsUserUseCase(CommentsRepository(retrofit.create(PostCommentApi::class.java)), users),
            InteractionsUseCase(
                InteractionsRepository(
                    retrofit.create(MisabexApi::class.java),
                    retrofit.create(EpisodeApi::class.java),
                    retrofit.create(PostApi::class.java),
                    object : SentinelMarker {},
                    Room.inMemoryDatabaseBuilder(app, InteractionsDatabase::class.java).build()
                )
            ),
            StoriesUserProvider(StoriesRepositoryImpl(retrofit.create(StoriesApi::class.java)), users),
            MisabexUserProvider(misabex, users)
        )
        // Needs `isFeedLoading` to be non-null from construction, since `!!` inside the poll would
        // throw. If loading never ends, this returns after the deadline and the caller's asserts
        // fail instead.
        waitFor { !viewModel.isFeedLoading.value!! }
        return viewModel
    }

    /**
     * Polls `done` and returns silently at the deadline, so callers must assert the condition
     * again afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Runs tasks already posted to the main looper, such as LiveData posts. The 10 ms
            // sleep then gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theFeedOpensWithTheStoriesRowOnTop() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addStory("bob@example.test")

        val viewModel = openFeed()

        // `single()` throws unless the stories row is the only item, since no posts were seeded.
        val stories = viewModel.feedItems.value!!.single() as FeedStoriesListModel
        // Expected order: the signed-in account's own bubble first, then an entry with a null
        // username, then the account that has a story.
        assertEquals(listOf("Ann", null, "Bob"), stories.list.map { it.username })
        // The own bubble holds exactly one story, with id 0.
        assertEquals(0, stories.list[0].stories.single().id)
        assertTrue(stories.list[2].stories.single().storyMediaThumbnail.endsWith("/stories/1/thumbnail"))
        // `isEmpty` is true even though the stories row is shown, so emptiness is judged without
        // that row.
        assertTrue(viewModel.isEmpty.value!!)
    }

    @Test
    fun aMisabexIsLikedAndTheLikeRemoved() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val viewModel = openFeed()

        // `postLike` adds the like. The later `likeItem` call with the same id and type removes
        // it, as the backend check after it shows.
        viewModel.postLike(7, "misabex")
        waitFor { backend.likesMisabex("ann@example.test", 7) }
        // Repeated because `waitFor` never fails on its own.
        assertTrue(backend.likesMisabex("ann@example.test", 7))

        viewModel.likeItem(7, "misabex")
        waitFor { !backend.likesMisabex("ann@example.test", 7) }
        assertFalse(backend.likesMisabex("ann@example.test", 7))
    }

    @Test
    fun aSeriesEpisodeSeenInTheFeedCountsAsViewed() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val episode = backend.addEpisode("ann@example.test", "Pilot", 0)
        val viewModel = openFeed()

        // The episode id returned by the backend is passed straight through with the type key
        // "plus".
        viewModel.addView("plus", episode)
        waitFor { backend.viewedEpisode("ann@example.test", episode) }
        assertTrue(backend.viewedEpisode("ann@example.test", episode))
    }

    @Test
    fun aDeletedPostLeavesTheFeed() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "Sunset")
        val viewModel = openFeed()
        // Index 0 is the stories row, so the seeded post sits at index 1.
        val post = viewModel.feedItems.value!![1] as FeedItemModel
        assertFalse(viewModel.isEmpty.value!!)

        viewModel.deleteItem(post)
        // The feed drops back to one item, the stories row, once the delete has gone through.
        waitFor { viewModel.feedItems.value!!.size == 1 }

        assertEquals(0, backend.postCount())
        assertTrue(viewModel.feedItems.value!!.single() is FeedStoriesListModel)
    }
}
