/*
 * Drives UserPostViewModel against the backend over Retrofit. The view model is built by
 * UserPostViewModelFactory from a UserRepositoryImpl and a SearchPostRepository. The TokenStore
 * read by the interceptor and the view model are fields, so they share one login per test.
 * loginAsAnn must run before setUserId and getPosts, so that requests carry the token and
 * preferences hold the current user. getPosts returns a LiveData filled later through the main
 * looper, so awaitState idles it until stateLiveData leaves "9999". The tests cover the user's own
 * posts with the end of paging, another user's empty profile, and a refresh after the last page.
 */
package com.selrevel.refactor.selrevel.profile.userpost

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.PostApi2
import api.endpoints.UserApi
import app.di.UserPostViewModelFactory
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.searchpost.SearchPostRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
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

/** The profile's posts tab lists the user's posts and encodes its state flags. */
@RunWith(RobolectricTestRunner::class)
class UserPostViewModelTest {

    /**
     * Declared first, so the backend is running before the retrofit field reads its base URL
     * property.
     */
    private val backend = BackendStandIn().start()
    private val tokens = TokenStore(ApplicationProvider.getApplicationContext())
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
        .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    private val viewModel = UserPostViewModel(
        UserPostViewModelFactory(
            UserRepositoryImpl(ApplicationProvider.getApplicationContext(), retrofit.create(UserApi::class.java),
                retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences),
            SearchPostRepository(retrofit.create(PostApi2::class.java))
        )
    )

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * The saved token is what ApiHeaderInterceptor adds to later requests. setUser fills the same
     * preferences object the user repository was handed.
     */
    private fun loginAsAnn() = runBlocking {
        val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret")).body()!!
        tokens.saveLoginToken(login.data.accessToken)
        ApplicationState.instance.preferences.setUser(login.included.user)
    }

    /**
     * Returns as soon as the flags change. Otherwise it gives up after ten seconds and leaves the
     * asserts to report the stale value.
     */
    private fun awaitState() {
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.stateLiveData.value == "9999" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theOwnPostsLoad() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("ann@example.test", "Sunset")
        // A post by another account, which must not appear in this user's list.
        backend.addPost("bob@example.test", "Not mine")
        loginAsAnn()
        viewModel.setUserId(1)

        val posts = viewModel.getPosts(false)
        awaitState()

        assertEquals(listOf("Sunset"), posts.value!!.map { it.attributes.caption })
        assertEquals("1100", viewModel.stateLiveData.value)
        assertEquals(false, viewModel.noDataLiveData.value)
        // The answer had no next page, so a further call asks nothing and its LiveData never emits.
        assertEquals(null, viewModel.getPosts(false).value)
        // page stays at 1 because the second call asked nothing.
        assertEquals(1, viewModel.page)
    }

    @Test
    fun anotherUsersEmptyProfileShowsNoData() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        loginAsAnn()
        // The second account, whose profile is not the logged-in user's own.
        viewModel.setUserId(2)

        viewModel.getPosts(false)
        awaitState()

        assertEquals("0000", viewModel.stateLiveData.value)
        assertEquals(true, viewModel.noDataLiveData.value)
        // The shown profile belongs to another user, so it is not flagged as the user's own.
        assertEquals(false, viewModel.isOwnProfileLiveData.value)
    }

    @Test
    fun aRefreshAfterTheLastPageLoadsThePostsAgain() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "Sunset")
        loginAsAnn()
        viewModel.setUserId(1)
        viewModel.getPosts(false)
        awaitState()

        // A refresh with the last page already reached. The test waits on the returned LiveData
        // itself instead of on the state flags.
        val refreshed = viewModel.getPosts(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (refreshed.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("Sunset"), refreshed.value?.map { it.attributes.caption })
    }
}
