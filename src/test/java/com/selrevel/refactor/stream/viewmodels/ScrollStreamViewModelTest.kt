/*
 * Checks that a stream created through the stream repository appears in the scroll feed's live
 * list. setUp starts the backend and logs in through an AuthRepository. It stores the token in the
 * TokenStore that the header interceptor of the shared Retrofit instance reads. The test creates a
 * stream, asks the view model for a fresh list, then polls the main looper until a list event is
 * posted.
 */
package com.selrevel.refactor.stream.viewmodels

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.network.remote.repo.AuthRepository
import app.stream.api.StreamApi
import app.stream.repository.StreamRepositoryWrapper
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.stream.data.StreamRepositoryImp
import com.selrevel.refactor.stream.models.CreateStreamRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The live streams feed: a stream started on the backend shows up in the scroll feed's list. */
@RunWith(RobolectricTestRunner::class)
class ScrollStreamViewModelTest {

    /**
     * Not started here; setUp starts it, so the base-URL property is read only after start.
     */
    private val backend = BackendStandIn()
    /**
     * Assigned in setUp before each test.
     */
    private lateinit var repository: StreamRepositoryImp

    @Before
    fun setUp() = runBlocking {
        backend.start()
        backend.addAccount("Ann", "ann@example.test", "secret")
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val auth = AuthRepository(retrofit.create(AuthApi::class.java))
        // getResult wraps the call in an ApiResource; data!! makes setup fail if the login did not
        // succeed.
        val login = auth.getResult { auth.authApiService.login(LoginCredentials("ann@example.test", "secret")) }
        tokens.saveLoginToken(login.data!!.data.accessToken)
        // Shares the Retrofit instance, so stream requests go out with the token saved above.
        repository = StreamRepositoryImp(retrofit.create(StreamApi::class.java))
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aStartedStreamIsListedAsLive() {
        val created = runBlocking { repository.createStream(CreateStreamRequest("Morning run", "From the park")) }
        // The create call has to succeed first, or the feed would have nothing to list.
        assertEquals(ApiResource.Status.SUCCESS, created.status)
        val viewModel = ScrollStreamViewModel(StreamRepositoryWrapper(repository))

        // isFresh = true asks for a fresh first page of the list.
        viewModel.loadStreams(isFresh = true)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper every 10 ms until a list event is
        // posted.
        while (viewModel.listEvents.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val event = viewModel.listEvents.value
        assertTrue(event is ScrollStreamViewModel.ListState.OnGetStreamList)
        // single() also asserts that the feed holds exactly one stream.
        val stream = viewModel.streamsLive.value!!.single()
        // The feed entry must carry the id the backend returned when the stream was created.
        assertEquals(created.data!!.data.id, stream.streamId)
        assertEquals("Morning run", stream.title)
        assertEquals("live", stream.streamState)
        assertEquals("Ann", stream.ownerName)
    }
}
