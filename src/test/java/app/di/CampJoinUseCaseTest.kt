/*
 * Points a Retrofit CampApi at a MockWebServer and runs the join and detail use cases against it.
 * The server answers in queue order, so the first enqueued response goes to the join and the 403
 * goes to the detail request.
 */
package app.di

import api.endpoints.CampApi
import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Joining a camp POSTs to its users; the camp detail is read from the camp's own path. */
class CampJoinUseCaseTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Retrofit requires a base URL ending in a slash, and endpoint paths resolve under /api/. Each
     * use case gets its own repository on the same server.
     */
    private fun repository() = GuestRepository(
        Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(CampApi::class.java)
    )

    @Test
    fun joiningACampPostsToItsUsersAndTheDetailComesFromItsPath() = runBlocking {
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"message":"private camp"}"""))

        assertEquals(ApiResource.Status.SUCCESS, CampJoinUseCase(repository()).joinCamp(9).status)
        val join = server.takeRequest()
        assertEquals("POST", join.method)
        assertEquals("/api/camps/9/users", join.path)

        val detail = CampDetailUseCase(repository()).getCampDetail(9)
        assertEquals(ApiResource.Status.ERROR, detail.status)
        // An error response keeps its HTTP status in code instead of throwing.
        assertEquals(403, detail.code)
        assertEquals("/api/camps/9", server.takeRequest().path)
    }
}
