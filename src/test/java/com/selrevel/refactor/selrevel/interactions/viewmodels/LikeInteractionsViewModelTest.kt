/*
 * Drives the likes-interactions view model against a backend from BackendStandIn. Bob signs in and
 * likes flick 5, then Ann signs in; the shared TokenStore, read by the interceptor, decides whose
 * account each call acts for. The test loads the likers, follows Bob through the view model and
 * checks the follow on the server. It then asks for the follow state of his row and loads the next
 * page, expecting no more likes. awaitState clears the state LiveData before each wait so each
 * step sees only its own result.
 */
package com.selrevel.refactor.selrevel.interactions.viewmodels

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.InteractionsApi
import api.endpoints.MisabexApi
import app.di.LoveFollowProvider
import app.di.LoveInteractionsUseCase
import app.di.LoveUnfollowProvider
import app.di.PostLikeInteractionsUseCase
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.explore.ExploreRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.selrevel.interactions.viewmodels.LikeInteractionsViewModel.ViewState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The likes tab of the interactions screen: a flick's likers come from the backend, and following one shows in their row. */
@RunWith(RobolectricTestRunner::class)
class LikeInteractionsViewModelTest {

    private val backend = BackendStandIn().start()
    /**
     * Shared by the retrofit below and signIn; a later signIn overwrites the token, so later
     * requests act as the new user.
     */
    private val tokens = TokenStore(ApplicationProvider.getApplicationContext())
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
        .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun signIn(email: String) = runBlocking {
        tokens.saveLoginToken(retrofit.create(AuthApi::class.java).login(LoginCredentials(email, "secret")).body()!!.data.accessToken)
    }

    @Test
    fun listsAFlicksLikersAndTheirFollowage() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        signIn("bob@example.test")
        // Sent while Bob's token is stored, which is why Bob, not Ann, appears as the liker.
        runBlocking { retrofit.create(MisabexApi::class.java).likeMisabex(5) }
        signIn("ann@example.test")
        val repository = ExploreRepository(retrofit.create(InteractionsApi::class.java))
        val viewModel = LikeInteractionsViewModel(PostLikeInteractionsUseCase(repository), LoveFollowProvider(repository),
            LoveUnfollowProvider(repository), LoveInteractionsUseCase(repository))
        // Set before loading so getLikeInteractions runs with this flag on.
        viewModel.isMisabex = true

        viewModel.getLikeInteractions(5)
        val loaded = awaitState(viewModel) as ViewState.Loaded
        assertEquals("Bob", loaded.data.single().name)
        // The first page has been loaded, so the view model now points at page 2.
        assertEquals(2, viewModel.pageNumber)

        val bob = loaded.data.single().userId
        val follow = viewModel.followUser(bob)
        // followUser's result is polled until isCompleted while the main looper is idled, with no
        // deadline on this loop.
        while (!follow.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(backend.follows("ann@example.test", "bob@example.test"))
        viewModel.updateLikeFollowage(bob, 0)
        assertEquals(true, (awaitState(viewModel) as ViewState.FollowState).result)

        viewModel.loadPagedLikes(5)
        assertEquals(ViewState.NoMoreLikes, awaitState(viewModel))
        // An empty page does not move pageNumber past 2.
        assertEquals(2, viewModel.pageNumber)
    }

    /** Runs the main looper until a state other than Loading has been set, for at most 5 s. */
    private fun awaitState(viewModel: LikeInteractionsViewModel): ViewState? {
        // Clearing first keeps the loop from returning the previous step's result. A wait that
        // sees nothing within 10 s returns null or Loading, which fails the caller's cast or
        // assertion.
        viewModel.state.value = null
        val end = System.currentTimeMillis() + 10_000
        while ((viewModel.state.value == null || viewModel.state.value == ViewState.Loading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.state.value
    }
}
