/*
 * Runs CommentsRepository against a BackendStandIn server that starts when the test object is
 * created. signedInRetrofit builds a Retrofit whose ApiHeaderInterceptor holds a TokenStore, then
 * adds an account, logs in and saves the access token, so later calls through that Retrofit use
 * this session. The test posts a comment, lists the post's comments, loves the comment, and lists
 * again to see the change.
 */
package app.repo.comments

import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.PostCommentApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** A post's comments: a comment sent to the backend comes back on the post, and loving it counts. */
@RunWith(RobolectricTestRunner::class)
class CommentsRepositoryTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own started server, which
     * tearDown stops.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * The body runs inside runBlocking so the login call can be made from this ordinary function.
     * The account is added before login, and the token is saved before the Retrofit is returned.
     */
    private fun signedInRetrofit(): Retrofit = runBlocking {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
        tokens.saveLoginToken(login.body()!!.data.accessToken)
        retrofit
    }

    @Test
    fun aPostedCommentIsListedAndCanBeLoved() = runBlocking {
        val repository = CommentsRepository(signedInRetrofit().create(PostCommentApi::class.java))

        val posted = repository.postComment("posts/7", "Nice light")
        // Passing the resource's message as the assertion text means a failed call shows the
        // server's reason.
        assertEquals(posted.message, ApiResource.Status.SUCCESS, posted.status)
        // The post's comment count reads 1 right after its first comment.
        assertEquals(1, posted.data!!.data.attributes.comments)

        val page = repository.getComments("posts/7", 1, 20)
        assertEquals(page.message, ApiResource.Status.SUCCESS, page.status)
        val comment = page.data!!.data.single()
        assertEquals("Nice light", comment.attributes.comment)
        // The included list carries the commenting user, whose name must match the account added
        // at sign-in.
        assertEquals("Ann", page.data!!.included.single().attributes.userName)

        assertEquals(ApiResource.Status.SUCCESS, repository.loveComment(comment.id).status)
        // Listing again after loveComment shows the comment as loved, with a count of 1.
        val loved = repository.getComments("posts/7", 1, 20).data!!.data.single().attributes
        assertTrue(loved.isLoved)
        assertEquals(1, loved.loveCount)
    }
}
