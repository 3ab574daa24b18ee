/*
 * Checks that FollowersViewModel, built on FollowersRepositoryImpl and a Retrofit FollowersApi
 * pointed at a BackendStandIn server, ends up listing the names of the accounts that follow the
 * logged-in user. The test seeds three accounts and two follow links. It then logs in through
 * AuthApi, which stores a token in the TokenStore that the HTTP client's interceptor was built
 * with. Only then does it start the load, polling the ViewModel's LiveData while draining the main
 * looper.
 */
package com.selrevel.refactor.followers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.FollowersApi
import app.di.FollowersViewModelFactory
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.followers.FollowersRepositoryImpl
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

/** The followers screen lists the accounts that follow the user. */
@RunWith(RobolectricTestRunner::class)
class FollowersViewModelTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own started server,
     * stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsTheUsersFollowers() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        // In follow(a, b), a follows b; the following test uses the same direction. So Bob and Cid
        // follow Ann, while Ann follows no one.
        backend.follow("bob@example.test", "ann@example.test")
        backend.follow("cid@example.test", "ann@example.test")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            // Retrofit's body() is null for a failed response, so a rejected login stops the test
            // here instead of at a later step.
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val viewModel = FollowersViewModel(FollowersViewModelFactory(FollowersRepositoryImpl(retrofit.create(FollowersApi::class.java))))

        viewModel.getFollowers(1)
        val deadline = System.currentTimeMillis() + 10_000
        // followers.value must already be non-null before the load for the !! to pass. The loop
        // stops when any item arrives or after 10 seconds, running queued main-looper work on each
        // pass.
        while (viewModel.followers.value!!.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Sorted because the server's order is not part of the check; the exact list also proves
        // Ann is not among her own followers.
        assertEquals(listOf("Bob", "Cid"), viewModel.followers.value!!.map { it.attributes.userName }.sorted())
        assertEquals(false, viewModel.isLoading2.value)
    }
}
