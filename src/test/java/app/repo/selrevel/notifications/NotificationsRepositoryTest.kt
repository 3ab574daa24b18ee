/*
 * Checks the requests NotificationsRepository sends, using a MockWebServer that has one queued
 * response per test and a Retrofit with no header interceptor. The token test inspects the
 * recorded request's path and body. The page test inspects the query string and expects a 500
 * reply to become an ERROR resource. A fresh server starts in setUp and shuts down in tearDown.
 */
package app.repo.selrevel.notifications

import api.endpoints.NotificationsApi
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The push token registration and the paged notification list go out as the backend expects them. */
class NotificationsRepositoryTest {

    private val server = MockWebServer()
    private lateinit var repository: NotificationsRepository

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        repository = NotificationsRepository(retrofit.create(NotificationsApi::class.java))
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun tokenIsRegisteredAsAnAndroidDevice() = runBlocking {
        // An empty JSON object is enough for a SUCCESS result, since this test inspects the
        // request rather than the reply.
        server.enqueue(MockResponse().setBody("{}"))

        val result = repository.postUserToken("push-token")

        val request = server.takeRequest()
        assertEquals("/app/devices", request.path)
        val body = request.body.readUtf8()
        // The body is only searched for the token and for the word android, so field names and
        // their order are not fixed by this test.
        assertTrue(body, body.contains("push-token") && body.contains("android"))
        assertEquals(ApiResource.Status.SUCCESS, result.status)
    }

    @Test
    fun aRefusedPageIsAnError() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        val result = repository.getNotifications(2)

        // Page 2 is requested with a page size of 50 in the query.
        assertEquals("/notifications?page=2&per_page=50", server.takeRequest().path)
        assertEquals(ApiResource.Status.ERROR, result.status)
    }
}
