/*
 * Tests that NewMessageViewModel starts loading suggestions when it is constructed. No load method
 * is called; the test only waits on isLoading after building the view model over a real
 * ChatRepository. That repository's Retrofit points at a MockWebServer holding one canned users
 * response, and the test then checks the suggestions, the invitations count, the empty flag and
 * the query sent.
 */
package com.selrevel.chat.newmessage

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

/** The new-message screen opens with the people the user can write to, and the invitations left. */
@RunWith(RobolectricTestRunner::class)
class NewMessageViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun suggestionsLoadWhenTheScreenOpens() {
        // One user, Ann, and invitations_left 4, which relationshipCount is expected to expose.
        // next_page_id is p2.
        server.enqueue(MockResponse().setBody(
            """{"data":[{"id":3,"name":"ann","display_name":"Ann","image":"a.jpg"}],"next_page_id":"p2","relationships":{"invitations_left":4}}"""
        ))
        val repository = ChatRepository(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ChatApi::class.java),
            Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java).build()
        )
        // Constructing the view model starts the load, which is why the response is enqueued
        // above, before this line.
        val viewModel = NewMessageViewModel(ChatRepositoryActions(repository))

        var waited = 0
        // The test "!= false" keeps waiting while isLoading is still null as well as while it is
        // true.
        while (viewModel.isLoading.value != false && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(false, viewModel.isLoading.value)
        assertEquals(listOf("Ann"), viewModel.suggestions.map { it.displayName })
        assertEquals(4, viewModel.relationshipCount)
        assertEquals(false, viewModel.isEmpty.value)
        // The first load sends an empty search, relationship_id and page_id, with
        // relationship_type set to conversation.
        assertEquals("/api/v3/users?search=&relationship_id=&page_id=&relationship_type=conversation", server.takeRequest().path)
    }
}
