/*
 * Checks that FollowingViewModel, fed by FollowingRepositoryImpl over a Retrofit FollowingApi,
 * loads only the accounts the logged-in user follows. Setup matches the followers test: seeded
 * accounts and a login whose token goes into the TokenStore shared with the header interceptor.
 * The load is then polled until the ViewModel's followersUpdated flag turns true.
 */
package com.selrevel.refactor.following

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.FollowingApi
import app.di.FollowingViewModelFactory
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.following.FollowingRepositoryImpl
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

/** The following screen lists the accounts the user follows. */
@RunWith(RobolectricTestRunner::class)
class FollowingViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsTheAccountsTheUserFollows() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        // Ann follows Cid while Bob follows Ann. The expected list holding only Cid proves the
        // opposite direction is left out.
        backend.follow("ann@example.test", "cid@example.test")
        backend.follow("bob@example.test", "ann@example.test")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val viewModel = FollowingViewModel(FollowingViewModelFactory(FollowingRepositoryImpl(retrofit.create(FollowingApi::class.java))))
        // Set before getFollowers(), which takes no argument here, unlike the followers ViewModel.
        viewModel.userId = 1

        viewModel.getFollowers()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits on the flag rather than on the list, because followers is read as a plain list and
        // not as LiveData. The wait is bounded by the same 10-second deadline.
        while (viewModel.followersUpdated.value != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("Cid"), viewModel.followers.map { it.attributes.userName })
        // After loading a single page, the page counter reads 1.
        assertEquals(1, viewModel.page)
    }
}
