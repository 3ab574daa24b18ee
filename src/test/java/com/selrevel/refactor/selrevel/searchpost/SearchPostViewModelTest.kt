/*
 * Checks that SearchPostViewModel, wired by hand to Retrofit APIs aimed at the BackendStandIn
 * server, posts account stats only for a signed-in session and leaves its page number at 1 after a
 * next-page request. Each test builds the view model through viewModel(), which presets totalLoves
 * to -1 so that any posted value, even 0, shows up as a change. getUserStats or
 * getMoreRecommendations then runs, and waitFor drives the main looper while background calls
 * finish. TokenStore is the state shared between the tests' login step and the HTTP client's
 * header interceptor.
 */
package com.selrevel.refactor.selrevel.searchpost

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.EpisodeApi
import api.endpoints.FollowApi2
import api.endpoints.MisabexApi
import api.endpoints.PostApi
import api.endpoints.PostApi2
import api.endpoints.SentinelMarker
import api.endpoints.UserProfileApi
import app.di.InteractionsUseCase
import app.di.MisabexLikeUseCase
import app.di.ProfileViewModelFactory
import app.di.RecommendationsUseCase
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.galrebex.LikePostApi
import app.repo.searchpost.SearchPostRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.interactions.InteractionsDatabase
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.profile.ProfileRepositoryImpl
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The search-post screen's account stats come from the backend; a request without a session posts nothing. */
@RunWith(RobolectricTestRunner::class)
class SearchPostViewModelTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own started
     * backend, and tearDown stops it.
     */
    private val backend = BackendStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()
    /**
     * The interceptor below gets this same TokenStore, and theSignedInUsersStatsArePosted saves
     * its login token here.
     */
    private val tokens = TokenStore(app)
    /**
     * Property initializers run in declaration order, so backend has already started when this
     * reads the system property; the !! throws if the property is still unset at that point.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
        .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun viewModel(): SearchPostViewModel {
        // One ProfileRepositoryImpl is shared by ProfileViewModelFactory and MisabexLikeUseCase.
        val profiles = ProfileRepositoryImpl(
            retrofit.create(UserProfileApi::class.java), retrofit.create(FollowApi2::class.java), retrofit.create(PostApi::class.java)
        )
        // The interactions repository gets an in-memory Room database, so nothing it stores
        // outlives the test. The empty SentinelMarker object only fills the required parameter.
        return SearchPostViewModel(
            RecommendationsUseCase(SearchPostRepository(retrofit.create(PostApi2::class.java))),
            ProfileViewModelFactory(profiles),
            MisabexLikeUseCase(MisabexRepository(retrofit.create(MisabexApi::class.java)), profiles, retrofit.create(LikePostApi::class.java)),
            InteractionsUseCase(
                InteractionsRepository(
                    retrofit.create(MisabexApi::class.java), retrofit.create(EpisodeApi::class.java), retrofit.create(PostApi::class.java),
                    object : SentinelMarker {}, Room.inMemoryDatabaseBuilder(app, InteractionsDatabase::class.java).build()
                )
            )
        ).apply { totalLoves.value = -1 }
    }

    /**
     * Polls done until it returns true or millis runs out. It returns quietly on timeout and
     * leaves the verdict to the assertions that follow.
     */
    private fun waitFor(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            // Runs the work queued on the Robolectric main looper, such as LiveData values posted
            // from background threads; the sleep gives OkHttp's threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theSignedInUsersStatsArePosted() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking {
            // Logs in through the same Retrofit client. The !! turns a failed login with no body
            // into an exception here rather than a later, less clear failure.
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret")).body()!!
            tokens.saveLoginToken(login.data.accessToken)
        }
        val viewModel = viewModel()

        viewModel.getUserStats()
        // Done as soon as totalLoves leaves the -1 preset by viewModel(), so a posted 0 ends the
        // wait.
        waitFor(10_000) { viewModel.totalLoves.value != -1 }

        // A new account with no posts or followers is expected to report 0 for both counts.
        assertEquals(0, viewModel.totalLoves.value)
        assertEquals(0, viewModel.subscriptionsAvailable.value)
    }

    @Test
    fun withoutASessionNothingIsPosted() {
        val viewModel = viewModel()

        viewModel.getUserStats()
        // The condition is never true, so this waits the full second to give any post the chance
        // to arrive.
        waitFor(1000) { false }

        // Still -1 means getUserStats posted nothing without a saved token.
        assertEquals(-1, viewModel.totalLoves.value)
    }

    @Test
    fun aFailedNextPageIsAskedForAgain() {
        // postId and feedType are set before the call, since getMoreRecommendations is expected to
        // read them.
        val viewModel = viewModel().apply { postId.value = 1; feedType.value = "discover" }

        viewModel.getMoreRecommendations()
        waitFor(1000) { false }

        // The test expects the page number to stay at 1 after the request, which runs without a
        // saved login token.
        assertEquals(1, viewModel.pageNumber)
    }
}
