/*
 * Tests ChatRepository against a MockWebServer and an in-memory Room ChatDatabase. The mock server
 * answers requests in the order its responses were queued, so each test queues them in the order
 * the repository makes calls. Conversations fetched from the server are written to the database,
 * and the tests read them back through the DAO's LiveData. The current helper turns LiveData into
 * a value by observing it and then draining the main looper.
 */
package com.selrevel.chat.data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.dao.ChatApi
import app.chat.usecase.ChatRepositoryActions
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The inbox's conversations: listed from the server into the chat database, then read, muted, searched and deleted there. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {

    private val server = MockWebServer()
    private lateinit var database: ChatDatabase
    private lateinit var repository: ChatRepository

    @Before
    fun setUp() {
        // With main-thread queries allowed and executors that run work on the calling thread, Room
        // finishes each query and transaction before the call returns, so the next line can read
        // the result.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        // The base URL is the mock server's root, so every ChatApi call is sent to it.
        repository = ChatRepository(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ChatApi::class.java), database
        )
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    /**
     * Gives null if the LiveData has emitted nothing by the time the looper is drained.
     */
    private fun <T> LiveData<T>.current(): T? {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun listedConversationsAreCachedThenReadAndMuted() = runBlocking {
        server.enqueue(MockResponse().setBody(LISTING))
        // The second response answers the mute request; marking a conversation read makes no
        // request in this test.
        server.enqueue(MockResponse().setBody("""{"type":"conversation","id":"c1"}"""))

        // getUserConversations yields the next page id, here p2 from the listing's next_page_id.
        assertEquals("p2", repository.getUserConversations("").current())
        val cached = database.conversationDao().getAll().current()!!.single()
        assertEquals("Ann", cached.attributes.title)
        // users_ids [3,7] from the listing is stored in the cached row.
        assertEquals(listOf(3, 7), cached.attributes.usersIds.toList())
        assertTrue(cached.attributes.unread && cached.attributes.timestamp > 0)

        repository.setChatAsRead("c1")
        // The false argument is the current state, so the conversation becomes muted: the request
        // carries muted=1 and the row has muted true.
        repository.muteOrUnmuteChat("c1", false)
        val updated = database.conversationDao().getAll().current()!!.single()
        assertFalse(updated.attributes.unread)
        assertTrue(updated.attributes.muted)
        // Takes the listing request off the queue, so the next one taken is the mute request.
        server.takeRequest()
        assertEquals("/dm/conversations/c1?muted=1", server.takeRequest().path)
    }

    @Test
    fun searchMatchesTheUsernameAndDeletingDropsTheRow() = runBlocking {
        server.enqueue(MockResponse().setBody(LISTING))
        // The empty 204 reply answers the delete request.
        server.enqueue(MockResponse().setResponseCode(204))
        // The returned LiveData is never observed, yet the rows are stored, as the search below
        // finds c1.
        repository.getUserConversations("")
        val actions = ChatRepositoryActions(repository)

        // "nn" is part of "Ann", so c1 matches, while "bob" appears nowhere in the row.
        assertEquals("c1", actions.searchConversations("nn").current()!!.single().id)
        assertTrue(actions.searchConversations("bob").current()!!.isEmpty())
        actions.deleteConversation("c1")
        assertTrue(database.conversationDao().getAll().current()!!.isEmpty())
    }

    private companion object {
        /**
         * One conversation, c1, titled Ann with users 3 and 7, unread and not muted; next page p2.
         */
        const val LISTING = """{"data":[{"type":"conversation","id":"c1","attributes":{"title":"Ann","keywords":"ann",
            "text":"hi","photo":["a.jpg"],"users_ids":[3,7],"unread":true,"pinned":false,"muted":false,"empty":false,
            "approved":true,"accepted":true,"created_at":"2026-12-01T10:00:00+0000","updated_at":"2026-12-01T10:00:00+0000"}}],
            "relationships":{"users":[]},"request_count":0,"unread_count":"1","next_page_id":"p2","previous_page_id":""}"""
    }
}
