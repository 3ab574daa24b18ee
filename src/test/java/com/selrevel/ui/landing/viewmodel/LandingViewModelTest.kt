/*
 * Builds LandingViewModel on real repositories wired to a MockWebServer and to in-memory Room
 * databases, so every test starts empty. The dispatcher answers by request path and records each
 * onboarding POST body. The tests read the onboarding status before and after posting it, the
 * unread-messages flag with the channel name the presence reply carries, and the pair that
 * submitReason publishes. The await extension idles the main looper until a LiveData holds the
 * expected value.
 */
package com.selrevel.ui.landing.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.OnboardingApi
import app.chat.dao.ChatApi
import app.chat.dao.IdsApi
import app.repo.onboarding.OnboardingRepository
import com.selrevel.chat.data.ChatDatabase
import com.selrevel.chat.data.ChatRepository
import com.selrevel.chat.data.SubscribersAndSubscriptionsRepository
import com.selrevel.chat.data.SubscribersDatabase
import com.selrevel.chat.data.SubscriptionsDatabase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The main screen's state: the onboarding walkthrough flag, the unread-messages dot and the reasons other screens send back. */
@RunWith(RobolectricTestRunner::class)
class LandingViewModelTest {

    private val onboardingPosts = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Routes on the exact path, query included; any unmatched request gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/users/me/onboarding" -> MockResponse().setBody("""{"data":[]}""")
                "/api/users/me/onboarding/1" -> {
                    // Saves each POST body so the test can check exactly what was sent and how
                    // many times.
                    onboardingPosts += request.body.readUtf8()
                    MockResponse().setBody("""{"data":[{"id":1,"type":"onboarding","attributes":{"status":"completed"}}]}""")
                }
                "/dm/broadcasting/presence" -> MockResponse().setBody(
                    """{"data":{"type":"presence","id":"7","attributes":{"unread_messages":2,"channel_name":"private-dm.7"}}}"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
    }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * Each Room database is built in memory, so nothing persists between tests.
     */
    private val viewModel = LandingViewModel(
        OnboardingRepository(retrofit.create(OnboardingApi::class.java)),
        ChatRepository(retrofit.create(ChatApi::class.java), Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).build()),
        SubscribersAndSubscriptionsRepository(
            retrofit.create(IdsApi::class.java),
            Room.inMemoryDatabaseBuilder(context, SubscribersDatabase::class.java).build(),
            Room.inMemoryDatabaseBuilder(context, SubscriptionsDatabase::class.java).build()
        )
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Tries up to 500 times, idling the main looper and sleeping 20 ms between tries, about 10
     * seconds in all; on timeout it returns the current value so the assertion shows what was
     * actually held.
     */
    private fun <T> LiveData<T>.await(expected: T): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value == expected) return value
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun walkthroughShowsUntilItsStatusIsPosted() {
        val status = viewModel.getOnboardStatus()
        // Before anything is posted, the status LiveData must become true.
        assertEquals(true, status.await(true))

        // Posting sends the completed status, and the same LiveData then turns false.
        viewModel.postOnboardStatus()
        assertEquals(false, status.await(false))
        // single fails unless exactly one POST was made.
        assertEquals("""{"status":"completed"}""", onboardingPosts.single())
    }

    @Test
    fun unreadConversationsLightTheDotAndGiveTheChannel() {
        assertEquals(true, viewModel.getUnreadConversations().await(true))
        // channelName is read from the presence reply, so it is set once the flag has arrived.
        assertEquals("private-dm.7", viewModel.channelName)
    }

    @Test
    fun aReasonFromAnotherScreenBecomesANavigationEvent() {
        viewModel.submitReason("dm", "12")
        // The reason becomes a pair with no network call, so the value can be read at once.
        assertEquals("dm" to "12", viewModel.notifyPermitionsAceptance.value)
    }
}
