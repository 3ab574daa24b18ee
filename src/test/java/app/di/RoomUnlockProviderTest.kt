/*
 * Runs RoomUnlockProvider over RoomRepository and a Retrofit RoomLoveApi against a MockWebServer
 * twice: once with a 200 body carrying the new love balance, and once with a 402 refusal. Each
 * provider() call builds a fresh stack on the same server, and replies are served in enqueue
 * order.
 */
package app.di

import api.endpoints.RoomLoveApi
import app.repo.room.RoomRepository
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Unlocking an exclusive room spends loves on it; a refused unlock comes back as an error. */
class RoomUnlockProviderTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun provider() = RoomUnlockProvider(
        RoomRepository(
            Retrofit.Builder().baseUrl(server.url("/api/v2/"))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(RoomLoveApi::class.java)
        )
    )

    @Test
    fun unlockingARoomSendsItsLovesAndReportsTheBalance() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"attributes":{"loves":40}}}"""))
        server.enqueue(MockResponse().setResponseCode(402).setBody("""{"message":"not enough loves"}"""))

        val unlocked = provider().unlockExclusiveRoom("room-7")
        assertEquals(ApiResource.Status.SUCCESS, unlocked.status)
        // Gson maps the nested data.attributes.loves field of the body, 40 here, into the response
        // model.
        assertEquals(40, unlocked.data!!.data.attributes.loves)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/api/v2/dv2/ixnenor2/room-7/loves", request.path)

        val refused = provider().unlockExclusiveRoom("room-7")
        assertEquals(ApiResource.Status.ERROR, refused.status)
        // A 402 surfaces as ERROR with the status in code, rather than as a thrown exception.
        assertEquals(402, refused.code)
    }
}
