/*
 * Drives the series tab's view model against the HTTP backend that BackendStandIn starts, then
 * checks the empty state and state flags it posts. The test logs in through the Retrofit AuthApi,
 * keeps the token in the TokenStore the client's interceptor holds, and records the user in the
 * app-wide preferences, all before the view model is built. fetchId is called before
 * fetchEpisodes, and results arrive asynchronously, so the test polls the main looper until
 * episodes gets a value.
 */
package com.selrevel.ui.syvovia.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.EpisodeApi
import app.di.EpisodesGalreBexProvider
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.refactor.model.repository.galrebex.EpisodesRepositoryImpl
import app.repo.galrebex.LikePostApi
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.ui.base.ApplicationState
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

/** A profile's series tab: the user's own empty list shows the empty state and the own-profile flag. */
@RunWith(RobolectricTestRunner::class)
class SyvoViaViewModelTest {

    /**
     * Started when JUnit creates the test instance, which it does once per test, so each test gets
     * its own backend.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // Runs after each test whether it passed or failed.
        backend.stop()
    }

    @Test
    fun theOwnEmptySeriesListShowsTheEmptyState() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The base URL comes from a system property; the !! fails the test at once if it is unset.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        val me = runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret")).body()!!
            // Saved into the same TokenStore the interceptor was built with.
            tokens.saveLoginToken(login.data.accessToken)
            ApplicationState.instance.preferences.setUser(login.included.user)
            login.included.user.userId
        }
        val viewModel = SyvoViaViewModel(
            EpisodesGalreBexProvider(EpisodesRepositoryImpl(retrofit.create(EpisodeApi::class.java)), retrofit.create(LikePostApi::class.java))
        )

        viewModel.fetchId(me)
        viewModel.fetchEpisodes()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 s: idling the main looper delivers posted LiveData values, and the
        // short sleep lets work on other threads move on. On timeout the loop just ends and the !!
        // below fails.
        while (viewModel.episodes.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(viewModel.emptyLiveData.value!!)
        assertEquals("1000", viewModel.stateFlags.value)
    }
}
