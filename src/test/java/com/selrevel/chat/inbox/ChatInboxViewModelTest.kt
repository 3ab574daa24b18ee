/*
 * Builds a ChatInboxViewModel over real repositories and tests the requests count it reads from
 * one canned listing. ChatRepository and SubscribersAndSubscriptionsRepository share one Retrofit
 * pointed at a MockWebServer, and each is backed by in-memory Room databases. The test calls
 * getRequestMessages and pumps the main looper until requestCount leaves 0. It then checks the
 * count and the query that was sent.
 */
package com.selrevel.chat.inbox

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.dao.ChatApi
import app.chat.dao.IdsApi
import app.chat.usecase.ChatRepositoryActions
import app.chat.usecase.SubscribersUseCase
import app.chat.usecase.SubscriptionsUseCase
import com.selrevel.chat.data.ChatDatabase
import com.selrevel.chat.data.ChatRepository
import com.selrevel.chat.data.SubscribersAndSubscriptionsRepository
import com.selrevel.chat.data.SubscribersDatabase
import com.selrevel.chat.data.SubscriptionsDatabase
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

/** The inbox shows how many message requests wait, as the requests listing counts them. */
@RunWith(RobolectricTestRunner::class)
class ChatInboxViewModelTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pendingRequestsAreCounted() {
        // The listing has no conversations or users, and only request_count (3) is checked.
        // unread_count is sent as a string, and both page ids are empty.
        server.enqueue(MockResponse().setBody(
            """{"data":[],"relationships":{"users":[]},"request_count":3,"unread_count":"0","next_page_id":"","previous_page_id":""}"""
        ))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
        // This repository feeds only the two use cases that the view model's constructor requires.
        val ids = SubscribersAndSubscriptionsRepository(
            retrofit.create(IdsApi::class.java),
            Room.inMemoryDatabaseBuilder(context, SubscribersDatabase::class.java).build(),
            Room.inMemoryDatabaseBuilder(context, SubscriptionsDatabase::class.java).build()
        )
        val viewModel = ChatInboxViewModel(
            ChatRepositoryActions(ChatRepository(retrofit.create(ChatApi::class.java),
                Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).build())),
            SubscribersUseCase(ids), SubscriptionsUseCase(ids)
        )

        viewModel.getRequestMessages()
        var waited = 0
        // The loop ends on any non-zero count, so it relies on the count starting at 0 before the
        // response arrives.
        while (viewModel.requestCount.value == 0 && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(3, viewModel.requestCount.value)
        // The first requests page is asked for with requests=1 and an empty page_id.
        assertEquals("/dm/conversations?requests=1&page_id=", server.takeRequest().path)
    }
}
