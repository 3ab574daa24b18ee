/*
 * Tests the per-stream page's view model against an in-process backend. setUp logs in, creates a
 * real stream and keeps its id, then builds the view model from a comments provider and the stream
 * repository wrapper. One test sends a comment and calls onResume by hand to reload comments and
 * their authors. The other gives the page a state that differs from the server's and checks that
 * the server's state replaces it and isBlocked is set.
 */
package com.selrevel.refactor.stream.viewmodels

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.LivestreamApi
import app.data.live.LiveRepositoryImpl
import app.di.LiveCommentsProvider
import app.network.prefs.TokenStore
import app.network.remote.repo.AuthRepository
import app.stream.api.StreamApi
import app.stream.repository.StreamRepositoryWrapper
import app.stream.ui.StreamUiModel
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.stream.data.StreamRepositoryImp
import com.selrevel.refactor.stream.models.CreateStreamRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** A live stream's page: the comments sent to the stream come back on resume, and a state change on the server is flagged. */
@RunWith(RobolectricTestRunner::class)
class ViewPagerStreamViewItemViewModelTest {

    /**
     * Started in setUp, not at construction.
     */
    private val backend = BackendStandIn()
    private lateinit var viewModel: ViewPagerStreamViewItemViewModel
    /**
     * Holds the id of the stream created in setUp; both tests build their page model from it.
     */
    private var streamId = 0

    @Before
    fun setUp() = runBlocking {
        backend.start()
        backend.addAccount("Ann", "ann@example.test", "secret")
        val baseUrl = System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!
        val retrofit = testRetrofit(baseUrl)
        val auth = AuthRepository(retrofit.create(AuthApi::class.java))
        val login = auth.getResult { auth.authApiService.login(LoginCredentials("ann@example.test", "secret")) }
        TokenStore(ApplicationProvider.getApplicationContext()).saveLoginToken(login.data!!.data.accessToken)
        val streams = StreamRepositoryWrapper(StreamRepositoryImp(retrofit.create(StreamApi::class.java)))
        // Any failed step in the chain throws a NullPointerException, which fails setup before the
        // view model is built.
        streamId = streams.streamRepository.createStream(CreateStreamRequest("Morning run", "From the park"))!!.data!!.data.id
        viewModel = ViewPagerStreamViewItemViewModel(
            LiveCommentsProvider(LiveRepositoryImpl(retrofit.create(LivestreamApi::class.java)), testUserRepository(baseUrl)),
            streams, streams
        )
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aSentCommentIsListedWithItsAuthorOnResume() {
        viewModel.stream = StreamUiModel(streamId = streamId, streamState = "live")
        viewModel.commentDraft.value = "Hello from the park"
        viewModel.sendComment()
        // The draft is reset to "" once sending is done, so the wait uses that reset as its
        // completion signal.
        waitFor { viewModel.commentDraft.value == "" }

        // A bare owner whose lifecycle never moves; onResume is called directly instead of through
        // lifecycle events.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        viewModel.onResume(owner)
        // Comments and their authors arrive as separate values, so the wait covers both.
        waitFor { viewModel.comments.value!!.isNotEmpty() && viewModel.users.value != null }

        assertEquals("Hello from the park", viewModel.comments.value!!.single().attributes.comment)
        assertEquals("Ann", viewModel.users.value!!.single().attributes.userName)
    }

    @Test
    fun aStateTheServerReportsDifferentlyIsTakenAndFlagged() {
        // The page starts as "recorded" while the server holds the stream as live.
        val page = StreamUiModel(streamId = streamId, streamState = "recorded")
        viewModel.stream = page
        viewModel.getLivestreamStatus()
        waitFor { viewModel.isBlocked.value == true }

        assertTrue(viewModel.isBlocked.value!!)
        // The same page instance is checked afterwards, so the server's state is written into the
        // model that was passed in.
        assertEquals("live", page.streamState)
    }
}
