package com.selrevel.refactor.discover.discoverfeed

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.DiscoverApi
import api.endpoints.EpisodeApi
import api.endpoints.MisabexApi
import api.endpoints.PlaceholderMarker
import api.endpoints.PostApi
import api.endpoints.SentinelMarker
import app.di.DiscoverHashtagProvider
import app.di.InteractionsUseCase
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.discover.DiscoverRepository
import app.repo.hashtag.HashtagRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.interactions.InteractionsDatabase
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository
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

/** The discover home: its sections load on opening, and a running live stream shows in the live row. */
@RunWith(RobolectricTestRunner::class)
class DiscoverHomeContentViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aLiveStreamShowsInTheLiveRow() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val tokens = TokenStore(app)
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.startLivestream("bob@example.test", "Morning run")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            // body()!! makes the test fail at once if the login returned no body.
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }

        // The view model is built only after the token is saved, so its first requests go out with
        // Ann's token.
        val viewModel = DiscoverHomeContentViewModel(
            DiscoverHashtagProvider(
                DiscoverRepository(retrofit.create(DiscoverApi::class.java)),
                HashtagRepository(object : PlaceholderMarker {})
            ),
            InteractionsUseCase(
                InteractionsRepository(
                    retrofit.create(MisabexApi::class.java),
                    retrofit.create(EpisodeApi::class.java),
                    retrofit.create(PostApi::class.java),
                    object : SentinelMarker {},
                    Room.inMemoryDatabaseBuilder(app, InteractionsDatabase::class.java).build()
                )
            )
        )
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends once the live data is set or 10 s pass, sleeping 10 ms between idles.
        while (viewModel.livestreamLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("Live now", viewModel.livestreamTitleLiveData.value)
        assertEquals("livestream", viewModel.livestreamLiveData.value!!.single().type)
        // No flicks were seeded, so the flick data is an empty list.
        assertEquals(emptyList<Any>(), viewModel.misabexLiveData.value)
    }
}
