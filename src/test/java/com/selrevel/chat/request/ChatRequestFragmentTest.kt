/*
 * Accepts a message request through the UI of DirectMessageActivity against a BackendStandIn. Cid
 * writes to Ann, Ann logs in, and selecting the inbox's second tab opens ChatRequestFragment with
 * that conversation listed. The test clicks the subtitle, the row and then the header, and waits
 * for the list to empty. It then has the inbox view model count requests again and expects zero.
 */
package com.selrevel.chat.request

import android.os.Looper
import com.selrevel.assertShownWithSize
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The inbox's requests tab opens the waiting message requests; accepting the selected ones moves them to the inbox. */
@RunWith(RobolectricTestRunner::class)
class ChatRequestFragmentTest {

    /**
     * A fresh backend starts for each test instance, and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls at most 500 times, 20 ms apart, idling the main looper each round, and returns quietly
     * on timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun acceptingSelectedRequestsApprovesThem() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        // The returned conversation id is what the request row's id is checked against.
        val conversationId = backend.sendDirectMessage("cid@example.test", "ann@example.test", "Hello Ann")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment

        // Selecting tab 1 navigates from the inbox to the requests destination.
        inbox.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val requests = host.childFragmentManager.primaryNavigationFragment as ChatRequestFragment
        idleUntil { requests.adapter.itemCount > 0 }

        assertEquals(R.id.chatRequestFragment, activity.navController.currentDestination?.id)
        assertEquals(listOf(conversationId), requests.adapter.currentList.map { it.id })
        requests.binding.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = requests.binding.conversationsRecycler
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Takes the whole row view, which is checked as shown and then clicked.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertShownWithSize(row)
        row.performClick()
        requests.binding.headerText.performClick()
        // Waits until the accepted request has left the list.
        idleUntil { requests.adapter.itemCount == 0 }

        assertTrue(requests.viewModel.requests.isEmpty())
        // The inbox view model, kept from before the navigation, is asked to count again. A count
        // of 0 shows the server no longer treats the conversation as a request.
        inbox.viewModel.getRequestMessages()
        idleUntil { inbox.viewModel.requestCount.value == 0 }
        assertEquals(0, inbox.viewModel.requestCount.value)
    }
}
