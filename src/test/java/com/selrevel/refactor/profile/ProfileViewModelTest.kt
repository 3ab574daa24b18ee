/*
 * Tests ProfileViewModel directly against the backend over HTTP, with no screen. Each test signs
 * Ann in through AuthApi and stores her token in the TokenStore that the Retrofit client's header
 * interceptor also holds. It then builds ProfileRepositoryImpl and the other collaborators by hand
 * and sets the view model's userId to Bob's id 2. Each test calls a view model method and polls
 * its LiveData with waitFor, which drains the main looper so that posted values arrive.
 */
package com.selrevel.refactor.profile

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
import api.endpoints.UserApi
import api.endpoints.UserProfileApi
import app.data.post.PostRepositoryImpl
import app.di.InteractionsUseCase
import app.di.MisabexLikeUseCase
import app.di.ProfileBinder
import app.di.ProfileFacade
import app.di.ProfileFetcher
import app.di.ProfileGateway
import app.di.ProfileHolder
import app.di.ProfileMediator
import app.di.ProfileObserver
import app.di.ProfilePostViewModelFactory
import app.di.ProfileProvider
import app.di.ProfileRepositoryHolder
import app.di.ProfileSource
import app.di.ProfileStore
import app.di.ProfileUseCase
import app.di.ProfileViewModelFactory
import app.di.UserPostViewModelFactory
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.galrebex.LikePostApi
import app.repo.searchpost.SearchPostRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.datasource.api.data.post.TrackVideoBody
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.interactions.InteractionsDatabase
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.profile.ProfileRepositoryImpl
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.usecase.GetUserCategoriesUseCase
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

/** The profile screen's data: another user's profile loads, a block shows, and following reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {

    /**
     * Kotlin initializes these properties in declaration order, so the backend has started before
     * retrofit below reads its base URL from the system property.
     */
    private val backend = BackendStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()
    /**
     * The same TokenStore is given to the header interceptor and is filled by the login in
     * openBobsProfile.
     */
    private val tokens = TokenStore(app)
    /**
     * Every API in this test comes from this one client, so every request passes through the
     * interceptor.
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

    /** Ann signs in and opens Bob's profile (id 2). */
    private fun openBobsProfile(): ProfileViewModel {
        // Ann is added first and Bob second. The view model's userId is set to 2 below, and the
        // tests expect Bob's name.
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        runBlocking {
            // Signs in over HTTP directly. body()!! fails the test at once if the login gives no
            // body.
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret")).body()!!
            tokens.saveLoginToken(login.data.accessToken)
            // Also stores Ann's user in the app-wide preferences, which are handed to
            // UserRepositoryImpl below.
            ApplicationState.instance.preferences.setUser(login.included.user)
        }
        // One repository instance backs all the profile collaborators that follow.
        val profiles = ProfileRepositoryImpl(
            retrofit.create(UserProfileApi::class.java), retrofit.create(FollowApi2::class.java), retrofit.create(PostApi::class.java)
        )
        val users = UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences)
        // The arguments are positional, so their order must match ProfileViewModel's parameters.
        // The interactions repository gets a fresh in-memory Room database on each call.
        val viewModel = ProfileViewModel(
            ProfileFetcher(profiles), ProfileSource(profiles), GetUserCategoriesUseCase(profiles), ProfileMediator(profiles),
            ProfileHolder(profiles), ProfileGateway(profiles), ProfileViewModelFactory(profiles), ProfileRepositoryHolder(profiles),
            ProfileBinder(profiles), ProfileUseCase(profiles),
            InteractionsUseCase(
                InteractionsRepository(
                    retrofit.create(MisabexApi::class.java), retrofit.create(EpisodeApi::class.java), retrofit.create(PostApi::class.java),
                    object : SentinelMarker {}, Room.inMemoryDatabaseBuilder(app, InteractionsDatabase::class.java).build()
                )
            ),
            ProfileStore(profiles), ProfileFacade(profiles), ProfileObserver(profiles),
            MisabexLikeUseCase(MisabexRepository(retrofit.create(MisabexApi::class.java)), profiles, retrofit.create(LikePostApi::class.java)),
            ProfilePostViewModelFactory(profiles, PostRepositoryImpl(retrofit.create(PostApi::class.java))),
            ProfileProvider(profiles),
            UserPostViewModelFactory(users, SearchPostRepository(retrofit.create(PostApi2::class.java)))
        )
        // Set after construction and before any load; the tests' profile and follow calls expect
        // Bob, user 2.
        viewModel.userId = 2
        return viewModel
    }

    /**
     * Checks done every 10 ms for up to ten seconds, draining the main looper so that LiveData
     * values posted there are delivered. On timeout it returns, and the assertions fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anotherUsersProfileLoads() {
        val viewModel = openBobsProfile()

        // The wait ends once any resource is posted, success or error; the status assertion tells
        // the two apart.
        viewModel.getUserResources()
        waitFor { viewModel.profileResources.value != null }

        val profile = viewModel.profileResources.value!!
        assertEquals(ApiResource.Status.SUCCESS, profile.status)
        assertEquals("Bob", profile.data!!.data.attributes.userName)
        // A successful load of a profile Ann has not blocked leaves isFirstLoad false.
        assertFalse(viewModel.isFirstLoad.value!!)
    }

    @Test
    fun aProfileIBlockedIsFlagged() {
        val viewModel = openBobsProfile()
        viewModel.getUserResources()
        waitFor { viewModel.profileResources.value != null }
        // This first load, made before the block exists, is the baseline for the change in
        // isFirstLoad after the reload.
        assertFalse(viewModel.isFirstLoad.value!!)

        // The block is made on the server only; the view model learns of it from the second load.
        backend.block("ann@example.test", "bob@example.test")
        viewModel.getUserResources()
        // profileResources is already non-null from the first load, so it can't mark the reload's
        // arrival; isFirstLoad turning true is waited on instead.
        waitFor { viewModel.isFirstLoad.value!! }

        assertTrue(viewModel.profileResources.value!!.data!!.included.blockedByMe)
        assertTrue(viewModel.isFirstLoad.value!!)
    }

    @Test
    fun followingReachesTheBackend() {
        val viewModel = openBobsProfile()

        // The outcome is posted to the follow LiveData.
        viewModel.followUser()
        waitFor { viewModel.follow.value != null }

        assertEquals(ApiResource.Status.SUCCESS, viewModel.follow.value!!.status)
        // Confirms that the server recorded the follow.
        assertTrue(backend.follows("ann@example.test", "bob@example.test"))
    }

    @Test
    fun trackingVideoViewsIsNotTakenForAnUnlock() {
        val viewModel = openBobsProfile()

        // Called inside runBlocking, so any suspending work finishes before the unlock state is
        // read.
        runBlocking { viewModel.trackVideoPostsRequest(TrackVideoBody("1, 2")) }

        // Null means the tracking call set no unlock result.
        assertEquals(null, viewModel._isPostUnlocked.value)
    }
}
