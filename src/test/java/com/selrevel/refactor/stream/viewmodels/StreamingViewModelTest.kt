/*
 * Checks the broadcaster's side of going live against an in-process backend. The test logs in and
 * saves the token, then builds StreamingViewModel from the stream repository and a comments
 * provider that share one Retrofit instance. It calls createStream and polls the main looper until
 * uiState holds a value. It then checks the created stream's title, description, owner, channel
 * name, ingest URL scheme and key.
 */
package com.selrevel.refactor.stream.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.LivestreamApi
import app.data.live.LiveRepositoryImpl
import app.di.LiveCommentsProvider
import app.network.prefs.TokenStore
import app.network.remote.repo.AuthRepository
import app.stream.api.StreamApi
import app.stream.repository.StreamRepositoryHolder
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.stream.data.StreamRepositoryImp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Going live: the stream the backend creates gives the broadcaster its ingest endpoint, key and channel. */
@RunWith(RobolectricTestRunner::class)
class StreamingViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aCreatedStreamCarriesItsIngestKeyAndChannel() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Read after the backend has started at field initialisation, which is when the property
        // is expected to be set.
        val baseUrl = System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!
        val retrofit = testRetrofit(baseUrl)
        val auth = AuthRepository(retrofit.create(AuthApi::class.java))
        // The token is saved before the view model exists, so its first request already runs as
        // the logged-in account.
        runBlocking {
            val login = auth.getResult { auth.authApiService.login(LoginCredentials("ann@example.test", "secret")) }
            TokenStore(ApplicationProvider.getApplicationContext()).saveLoginToken(login.data!!.data.accessToken)
        }
        val viewModel = StreamingViewModel(
            ApplicationProvider.getApplicationContext<Application>(),
            StreamRepositoryHolder(StreamRepositoryImp(retrofit.create(StreamApi::class.java))),
            LiveCommentsProvider(LiveRepositoryImpl(retrofit.create(LivestreamApi::class.java)), testUserRepository(baseUrl))
        )

        // Starts creation asynchronously; the result arrives as a uiState value.
        viewModel.createStream("Morning run", "From the park")
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper every 10 ms until any state is
        // posted.
        while (viewModel.uiState.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val state = viewModel.uiState.value
        // Any state other than OnStreamCreated, such as a failure, fails here.
        assertTrue(state is StreamingViewModel.StreamState.OnStreamCreated)
        val stream = (state as StreamingViewModel.StreamState.OnStreamCreated).streamingUiModel
        assertEquals("Morning run", stream.title)
        assertEquals("From the park", stream.description)
        assertEquals("Ann", stream.owner)
        // The channel name is formed as "livestream." followed by the stream id, for example id 12
        // gives "livestream.12".
        assertEquals("livestream.${stream.id}", stream.pusherChannelName)
        // Only the scheme is checked, because the host depends on the backend.
        assertTrue(stream.ingestUrl.startsWith("rtmps://"))
        assertTrue(stream.streamKey.isNotEmpty())
    }
}
