/*
 * Calls the real V2Services interface against a local MockWebServer and pipes each answer through
 * AlertsQuantityResponseMapper.INSTANCE, blocking for the mapped result. One test checks the
 * request path and the count taken from a successful body. The other checks that a 401 still
 * yields a value, an Error, because blockingGet would throw if the stream failed instead.
 */
package api.response.mappers

import com.selrevel.datasource.api.base.V2Services
import com.selrevel.datasource.api.data.profile.AlertsQuantityResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The landing screen's unread-alerts call: the backend's answer becomes a Success with the count, a refusal an Error. */
@RunWith(RobolectricTestRunner::class)
class AlertsQuantityResponseMapperTest {

    private val server = MockWebServer()

    /**
     * The base URL points at the mock server, and the RxJava2 adapter makes the service return an
     * Rx type that can be flatMapped and blocked on.
     */
    private val service = Retrofit.Builder().baseUrl(server.url("/"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        .create(V2Services::class.java)

    /**
     * Shutting the server down after each test releases its port and thread.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun newNotificationsBecomeTheAlertCount() {
        server.enqueue(MockResponse().setBody("""{"notifications":4,"created_at":"2026-12-16"}"""))

        val result = service.getNotificationsAlerts().flatMap(AlertsQuantityResponseMapper.INSTANCE).blockingGet()

        // takeRequest returns what the server received, so this pins the endpoint the service
        // method calls.
        assertEquals("/notifications/new", server.takeRequest().path)
        assertEquals(4, (result as AlertsQuantityResponse.Success).notifications)
    }

    @Test
    fun aRefusedRequestBecomesAnError() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"unauthorized"}"""))

        val result = service.getNotificationsAlerts().flatMap(AlertsQuantityResponseMapper.INSTANCE).blockingGet()

        assertTrue(result is AlertsQuantityResponse.Error)
    }
}
