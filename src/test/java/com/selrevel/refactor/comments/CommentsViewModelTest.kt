/*
 * Runs CommentsViewModel end to end against a backend started for each test. Every view model is
 * built from real Retrofit APIs, and their OkHttp client carries an ApiHeaderInterceptor built
 * with the shared TokenStore, so a token saved before a call is available to that interceptor. One
 * view model posts a comment and new ones read the list, so a passing read shows the comment came
 * back from the server and not from the writer's own LiveData. waitFor polls LiveData and drains
 * the Robolectric main looper between checks, so work posted to the main thread gets a chance to
 * run.
 */
package com.selrevel.refactor.comments

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.PostCommentApi
import api.endpoints.UserApi
import app.di.CommentsUserUseCase
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.comments.CommentsRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** Comments on a post: a posted comment shows at once, another viewer's list loads it, and it can be loved. */
@RunWith(RobolectricTestRunner::class)
class CommentsViewModelTest {

    /**
     * Declared before retrofit, so it starts first. Retrofit reads its base URL from
     * BackendStandIn.BASE_URL_PROPERTY, and the !! there throws if that property is unset.
     */
    private val backend = BackendStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()
    /**
     * The same instance is handed to the interceptor and used by the login step, so a token saved
     * in a test is the one every later request from this Retrofit can read.
     */
    private val tokens = TokenStore(app)
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
        .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @After
    fun tearDown() {
        // JUnit builds a new instance for each test method, so each test starts and stops its own
        // backend.
        backend.stop()
    }

    /**
     * Each call builds an independent view model over new repositories from the same Retrofit.
     * commentType is set to "POST" right after construction, before any test method uses the view
     * model.
     */
    private fun newViewModel() = CommentsViewModel(
        CommentsUserUseCase(
            CommentsRepository(retrofit.create(PostCommentApi::class.java)),
            UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences)
        )
    ).apply { commentType = "POST" }

    /**
     * Polls done for up to about 10 seconds, running queued main-looper work and then sleeping 10
     * ms between checks. A timeout returns silently, so the assertion that follows is what reports
     * the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aCommentIsPostedListedAndLoved() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Logs in through the raw AuthApi and saves the access token in the TokenStore the
        // interceptor was built with, before any view model makes a request. The !! throws if the
        // login response has no body.
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val writer = newViewModel()
        // The comment goes on post 7, and every reader below asks for the same id.
        writer.makePost(7, "Nice one", false)
        waitFor { writer.newCommentLiveData.value != null }
        assertEquals("Ann", writer.newCommentLiveData.value!!.userName)

        val reader = newViewModel()
        reader.getCommentList(app, true, 7)
        waitFor { reader.commentsLiveData.value != null }
        // single() also asserts that the list holds exactly one comment.
        val comment = reader.commentsLiveData.value!!.single()
        assertEquals("Nice one", comment.userComment)
        // Matching ids in both views show that the listed comment is the one just posted.
        assertEquals(writer.newCommentLiveData.value!!.commentId, comment.commentId)
        // With the one comment listed, no further page is expected.
        assertFalse(reader.hasNextPage)

        var loved = false
        // The failure callback is empty. On a failure loved stays false, waitFor times out, and
        // the count check below fails.
        reader.loveComment(comment.commentId, { loved = true }, {})
        waitFor { loved }
        // A fresh view model reloads from the server, so the love count reflects stored state
        // rather than a local update in reader.
        val later = newViewModel()
        later.getCommentList(app, true, 7)
        waitFor { later.commentsLiveData.value != null }
        assertEquals(1, later.commentsLiveData.value!!.single().lovesCount)
    }

    @Test
    fun aSecondRefreshListsTheCommentsAgain() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val writer = newViewModel()
        writer.makePost(7, "Nice one", false)
        waitFor { writer.newCommentLiveData.value != null }

        val reader = newViewModel()
        reader.getCommentList(app, true, 7)
        waitFor { reader.commentsLiveData.value != null }
        // the only page is loaded, so paging has stopped; a pull to refresh still reloads it
        reader.getCommentList(app, true, 7)
        // Waits for a non-empty list, because the value from the first load is already non-null
        // and a null check would pass at once.
        waitFor { reader.commentsLiveData.value!!.isNotEmpty() }
        assertEquals("Nice one", reader.commentsLiveData.value!!.single().userComment)
    }
}
