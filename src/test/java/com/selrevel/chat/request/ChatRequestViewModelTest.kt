/*
 * Drives ChatRequestViewModel over a real ChatRepository whose Retrofit points at a MockWebServer,
 * one canned page per load. getRequest loads a page of pending conversations, and the tests wait
 * on requestsUpdated turning true. The first test checks how a conversation maps to a request
 * entry and that next_page_id is kept as nextPageId. The second test loads twice and checks that
 * both loads asked for the first page.
 */
package com.selrevel.chat.request

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.dao.ChatApi
import app.chat.usecase.ChatRepositoryActions
import com.selrevel.chat.data.ChatDatabase
import com.selrevel.chat.data.ChatRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The message requests screen lists the pending conversations and pages on with the listing's cursor. */
@RunWith(RobolectricTestRunner::class)
class ChatRequestViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pendingConversationsBecomeRequests() {
        // The one conversation c9 carries its title, text and users_ids, which become name,
        // message and users. next_page_id p2 should become nextPageId.
        server.enqueue(MockResponse().setBody(
            """{"data":[{"type":"conversation","id":"c9","attributes":{"title":"Bob","keywords":"bob","text":"hello",
            "photo":["b.jpg"],"users_ids":[4,7],"unread":true,"pinned":false,"muted":false,"empty":false,"approved":false,
            "accepted":false,"created_at":"2026-12-01T10:00:00+0000","updated_at":"2026-12-02T10:00:00+0000"}}],
            "relationships":{"users":[]},"request_count":1,"unread_count":"1","next_page_id":"p2","previous_page_id":""}"""
        ))
        val viewModel = ChatRequestViewModel(ChatRepositoryActions(ChatRepository(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ChatApi::class.java),
            Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java).build()
        )))

        viewModel.getRequest()
        var waited = 0
        // The test "!= true" covers both the unset null and false.
        while (viewModel.requestsUpdated.value != true && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // single fails if the list holds zero entries or more than one.
        val request = viewModel.requests.single()
        assertEquals("c9", request.id)
        assertEquals("Bob", request.name)
        assertEquals("hello", request.message)
        assertEquals(listOf(4, 7), request.users)
        assertEquals("p2", viewModel.nextPageId)
    }

    /** A refresh after a page was loaded asks for the first page again, not the one after the cursor. */
    @Test
    fun aRefreshStartsAgainFromTheFirstPage() {
        // Two identical pages are enqueued, one for each load. They omit most attributes and the
        // count fields, so the load is expected to cope without them.
        repeat(2) { server.enqueue(MockResponse().setBody("""{"data":[{"type":"conversation","id":"c9","attributes":{"title":"Bob",
            "text":"hello","photo":[],"users_ids":[4],"updated_at":"2026-12-02T10:00:00+0000"}}],"next_page_id":"p2"}""")) }
        val viewModel = ChatRequestViewModel(ChatRepositoryActions(ChatRepository(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ChatApi::class.java),
            Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java).build()
        )))

        repeat(2) {
            // Resets the flag before each load, so the wait below sees this load's completion and
            // not the previous one's.
            viewModel.requestsUpdated.value = false
            viewModel.getRequest()
            var waited = 0
            while (viewModel.requestsUpdated.value != true && waited++ < 500) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // Requests are taken in the order they arrived. Both have an empty page_id, so the second
        // load did not send the p2 cursor.
        assertEquals("", server.takeRequest().requestUrl?.queryParameter("page_id"))
        assertEquals("", server.takeRequest().requestUrl?.queryParameter("page_id"))
        // After loading the same page twice there is still one entry, so the refresh replaced the
        // list instead of adding to it.
        assertEquals("c9", viewModel.requests.single().id)
    }
}
