/*
 * Tests that DetailsViewModel turns one canned group-conversation response into its members list,
 * pending list, admin flag and count. The response comes from a MockWebServer and passes through a
 * real ChatRepository built on Retrofit with Gson and an in-memory Room database. The test starts
 * the load and pumps the Robolectric main looper until isGroupAdmin is set. It then checks the
 * members' following flags, the pending users, the admin flag, the request count and the request
 * path.
 */
package com.selrevel.chat.details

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

/** A group's details list its members, marking the ones the user follows, and its pending users apart. */
@RunWith(RobolectricTestRunner::class)
class DetailsViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun membersAreMarkedByWhomTheUserFollows() {
        // followed_user_ids holds only 2, so Ann (id 2) is expected to be followed and Bob (id 3)
        // not, giving [true, false]. pending_users holds only Cid, and invitations_left is the 5
        // that requestCount is expected to show.
        server.enqueue(MockResponse().setBody(
            """{"data":{"type":"conversation","id":"g1","attributes":{"accepted":true}},
            "relationships":{"channel_name":"presence-dm.g1","presence":[],"invitations_left":5,"followed_user_ids":[2],
            "users":[{"id":2,"name":"ann","display_name":"Ann","image":""},{"id":3,"name":"bob","display_name":"Bob","image":""}],
            "pending_users":[{"id":4,"name":"cid","display_name":"Cid","image":""}]}}"""
        ))
        val viewModel = DetailsViewModel(ChatRepositoryActions(ChatRepository(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ChatApi::class.java),
            Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java).build()
        )))

        viewModel.getGroupConversations("g1")
        var waited = 0
        // Polls at most 500 times with 20 ms sleeps, about 10 seconds, idling the main looper each
        // round so results posted to it are delivered. The assertions below rely on the other
        // values being set by the time isGroupAdmin is.
        while (viewModel.isGroupAdmin.value == null && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(true, false), viewModel.followingList.value!!.map { it.following })
        assertEquals(listOf("Cid"), viewModel.followersList.value!!.map { it.displayName })
        assertEquals(true, viewModel.isGroupAdmin.value)
        assertEquals(5, viewModel.requestCount.value)
        // takeRequest returns the first recorded request, whose path shows the endpoint
        // getGroupConversations calls for id g1.
        assertEquals("/dm/conversations/g1", server.takeRequest().path)
    }
}
