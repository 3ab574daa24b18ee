/*
 * Runs the follow and unfollow providers against a MockWebServer, each through its own
 * InteractionsApi. The 200 reply is served to the follow and the 404 to the unfollow, since
 * MockWebServer answers requests in the order the responses were enqueued.
 */
package app.di

import api.endpoints.InteractionsApi
import app.repo.explore.ExploreRepository
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Following from the loves screen POSTs the follow, unfollowing DELETEs it; a refusal is an error. */
class LoveFollowProviderTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Retrofit requires the trailing slash, and endpoint paths resolve under /api/.
     */
    private fun repository() = ExploreRepository(
        Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(InteractionsApi::class.java)
    )

    @Test
    fun followAndUnfollowReachTheUsersFollowPath() = runBlocking {
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"no such user"}"""))

        assertEquals(ApiResource.Status.SUCCESS, LoveFollowProvider(repository()).followUser(12).status)
        val follow = server.takeRequest()
        assertEquals("POST", follow.method)
        assertEquals("/api/users/12/follow", follow.path)

        val refused = LoveUnfollowProvider(repository()).unfollowUser(12)
        assertEquals(ApiResource.Status.ERROR, refused.status)
        assertEquals(404, refused.code)
        // takeRequest returns requests in arrival order, so this second take is the unfollow, even
        // though it is taken after that call's result was checked.
        assertEquals("DELETE", server.takeRequest().method)
    }
}
