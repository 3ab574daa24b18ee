/*
 * Tests ChatroomRepository against a MockWebServer and an in-memory Room ChatroomDatabase, both
 * rebuilt for each test. Each test enqueues PAGE and calls getChatroomMessages to fill the
 * database, then reads the message LiveData through current(). The second test layers
 * ChatroomOperations on top to update a message and count unread ones. The third swaps the
 * server's dispatcher and mutes a member through ChatroomViewModel. tearDown closes the database
 * and shuts the server down.
 */
package com.selrevel.refactor.model.repository.chatroom

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.endpoints.ChatroomApi
import api.endpoints.FollowApi2
import api.endpoints.PostApi
import api.endpoints.UserProfileApi
import app.di.ChatroomMuteProvider
import app.di.ProfileFetcher
import app.di.ProfileMediator
import app.chatroom.operations.ChatroomOperations
import com.selrevel.refactor.chatroom.data.ChatroomDatabase
import com.selrevel.refactor.chatroom.model.ChatroomMessageModel
import com.selrevel.refactor.model.repository.profile.ProfileRepositoryImpl
import com.selrevel.refactor.post.ChatroomViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The chat room's messages: fetched from the server into the chatroom database, then read back joined with their senders. */
@RunWith(RobolectricTestRunner::class)
class ChatroomRepositoryTest {

    private val server = MockWebServer()
    /**
     * Set in setUp before every test, so each test starts with an empty database.
     */
    private lateinit var database: ChatroomDatabase
    private lateinit var repository: ChatroomRepository
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // Allowing main-thread queries and running both executors on the calling thread means
        // every write is finished, and every LiveData query has run, before the next statement. No
        // background pool is involved.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatroomDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        // The base URL is "/", so API paths reach the server as written. The first test checks the
        // full path with takeRequest.
        retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
        repository = ChatroomRepository(retrofit.create(ChatroomApi::class.java), database)
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    /**
     * Attaches an observer that records each value, idles the main looper so the LiveData
     * delivers, and returns the last value seen, or null if none arrived.
     */
    private fun <T> LiveData<T>.current(): T? {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun fetchedMessagesAreStoredWithTheirSendersAndMutes() = runBlocking {
        server.enqueue(MockResponse().setBody(PAGE))

        // A successful fetch returns null. The messages are found only in the database afterwards.
        assertNull(repository.getChatroomMessages("c1", null))

        // The argument 7 is the sender id of the first message in PAGE. ownMessage comes out true
        // only for that sender's rows, so the value is read as the viewer's own id.
        val messages = database.chatroomDao().getMessagesLive(7).current()!!
        assertEquals(listOf("hello", "hi Ann"), messages.map { it.text })
        // Nicknames are joined from relationships.users by user_id.
        assertEquals(listOf("Ann", "Bob"), messages.map { it.nickname })
        assertTrue(messages[0].ownMessage && !messages[0].isMuted)
        // User 9 is listed in muted_ids, so only that sender's message reads muted.
        assertTrue(!messages[1].ownMessage && messages[1].isMuted)
        assertEquals("/api/v4/chats/c1/messages", server.takeRequest().path)
    }

    @Test
    fun aMessageSeenAgainTakesTheNewTextAndOnlyLaterMessagesCountAsUnread() = runBlocking {
        server.enqueue(MockResponse().setBody(PAGE))
        repository.getChatroomMessages("c1", null)
        // Creates the status row whose last argument, "connected", is read back below as
        // serviceStatus.
        repository.createChatroomStatus("c1", "Room", "Topic", "disabled", "host", 3, "connected")
        val operations = ChatroomOperations(repository)

        // Uses the same id 11 and uuid u1 as the first fetched message. The asserts expect the
        // stored row to take the new text and be marked "updated" rather than be added again.
        operations.addMessageIfNoExist(ChatroomMessageModel(id = 11, uuid = "u1", userId = 7, text = "hello again"))
        // With the last seen id at 11, only message 12 is later, which gives the count of 1 read
        // below.
        operations.setLastId(11)

        val messages = database.chatroomDao().getMessagesLive(7).current()!!
        assertEquals(listOf("hello again", "hi Ann"), messages.map { it.text })
        assertEquals("updated", messages[0].messageAction)
        assertEquals(1, operations.getLastId().current())
        assertEquals("connected", operations.getChatroomInformation().current()!!.serviceStatus)
    }

    @Test
    fun aMemberMutedFromTheChatHasTheirMessagesShownMuted() {
        server.enqueue(MockResponse().setBody(PAGE))
        // Fetches first, while the enqueued PAGE is still the answer. Setting a dispatcher
        // afterwards replaces the queue for every later request.
        runBlocking { repository.getChatroomMessages("c1", null) }
        // From here on, only PATCH gets an answer: a chatroom_user for id 7 with muted true. Any
        // other method gets 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.method == "PATCH")
                MockResponse().setBody("""{"data":{"type":"chatroom_user","id":7,"attributes":{"user_id":7,"role":"member","muted":true}}}""")
            else MockResponse().setResponseCode(404)
        }
        // The profile repository uses the same Retrofit, so any profile call it makes also hits
        // the 404 dispatcher.
        val profiles = ProfileRepositoryImpl(
            retrofit.create(UserProfileApi::class.java), retrofit.create(FollowApi2::class.java), retrofit.create(PostApi::class.java)
        )
        val viewModel = ChatroomViewModel(ProfileFetcher(profiles), ChatroomOperations(repository), ChatroomMuteProvider(repository), ProfileMediator(profiles))
        // Set before the mute call, which the test expects to act on chat c1.
        viewModel.channelId = "c1"

        // Mutes user 7, whose message was not muted in PAGE.
        viewModel.setUserMuteState(7, true)

        val messages = database.chatroomDao().getMessagesLive(7)
        var waited = 0
        // The mute result arrives from the server on another thread. The loop checks up to 100
        // times, about 2 seconds with 20 ms sleeps, and each check idles the main looper through
        // current().
        while (messages.current()?.get(0)?.isMuted != true && waited++ < 100) Thread.sleep(20)
        assertTrue(messages.current()!![0].isMuted)
    }

    private companion object {
        /**
         * Two text messages from users 7 and 9, a users list giving their display names and
         * images, and muted_ids holding 9.
         */
        const val PAGE = """{"data":[
            {"type":"text","uuid":"u1","id":11,"attributes":{"user_id":7,"text":"hello","created_at":"2024-01-01T10:00:00Z"}},
            {"type":"text","uuid":"u2","id":12,"attributes":{"user_id":9,"text":"hi Ann","created_at":"2024-01-01T10:01:00Z"}}],
            "relationships":{"users":[{"id":7,"display_name":"Ann","image":"a.png"},{"id":9,"display_name":"Bob","image":"b.png"}],
            "muted_ids":[9]}}"""
    }
}
