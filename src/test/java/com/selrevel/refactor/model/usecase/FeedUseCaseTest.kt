/*
 * Tests FeedUseCase over a FeedRepository whose client adds the token from the tokens field to
 * each request. The first test logs in through a separate Retrofit with no interceptor and saves
 * the token before calling getPosts. The second test calls getPosts with no token saved. The
 * lambda receives the next page value, so nextPage still being null shows the callback never
 * passed a value.
 */
package com.selrevel.refactor.model.usecase

import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.FeedApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.feed.FeedRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The main feed's use case: a page loads, and an error leaves the list unset without a next page. */
@RunWith(RobolectricTestRunner::class)
class FeedUseCaseTest {

    /**
     * Property initializers run in declaration order, so the backend is started before useCase
     * reads the base URL property below.
     */
    private val backend = BackendStandIn().start()
    private val tokens = TokenStore(ApplicationProvider.getApplicationContext())
    private val useCase = FeedUseCase(
        FeedRepository(
            Retrofit.Builder()
                .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
                .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FeedApi::class.java)
        )
    )

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aPageLoadsAndReportsTheNextPage() = runBlocking {
        // This Retrofit has no interceptor; it is used only to log in, which needs no token.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
        // Saved into the store the use case's interceptor reads, so the getPosts call below is
        // sent with this token.
        tokens.saveLoginToken(login.body()!!.data.accessToken)
        var nextPage: String? = null

        val items = useCase.getPosts("") { nextPage = it }

        // The new account has no posts, so the list is set but empty. The next page is "" rather
        // than null, which shows the callback ran.
        assertEquals(emptyList<Any>(), items.value)
        assertEquals("", nextPage)
    }

    @Test
    fun anUnauthorisedRequestLeavesTheListUnset() = runBlocking {
        var nextPage: String? = null

        // No login has happened here, so the request goes out without a saved token.
        val items = useCase.getPosts("") { nextPage = it }

        // On the error, the LiveData keeps no value and nextPage is never set to anything but
        // null.
        assertNull(items.value)
        assertNull(nextPage)
    }
}
