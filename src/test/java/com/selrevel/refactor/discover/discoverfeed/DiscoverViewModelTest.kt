/*
 * Builds a Retrofit client by hand against the backend URL, with an ApiHeaderInterceptor given the
 * same TokenStore the login token is saved into, logs Ann in, and only then makes a
 * DiscoverViewModel over a DiscoverHashtagProvider. getCategories loads in the background, so the
 * test idles the main looper until the categories LiveData is set or 10 s pass.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.DiscoverApi
import api.endpoints.PlaceholderMarker
import app.di.DiscoverHashtagProvider
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.discover.DiscoverRepository
import app.repo.hashtag.HashtagRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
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

/** Discover: the category list loads from the backend into the view model. */
@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun categoriesLoadFromTheBackend() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The !! throws if the backend has not set the URL property.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addDiscoverCategory("Music")
        backend.addDiscoverCategory("Comedy")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            // body()!! throws if the login call returns no body.
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val viewModel = DiscoverViewModel(
            DiscoverHashtagProvider(
                DiscoverRepository(retrofit.create(DiscoverApi::class.java)),
                HashtagRepository(object : PlaceholderMarker {})
            )
        )

        viewModel.getCategories()
        val deadline = System.currentTimeMillis() + 10_000
        // On timeout the value stays null and the !! in the assertion throws, failing the test.
        while (viewModel.categories.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Expected in the order the categories were added to the backend.
        assertEquals(listOf("Music", "Comedy"), viewModel.categories.value!!.map { it.attribute.name })
    }
}
