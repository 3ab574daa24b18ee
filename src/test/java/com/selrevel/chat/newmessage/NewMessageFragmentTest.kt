/*
 * Follows the start of a new conversation in DirectMessageActivity against a BackendStandIn, with
 * Ann logged in. The inbox's add button opens NewMessageFragment, which lists the other accounts,
 * and a search narrows that list. Tapping a name with tapWord adds the person to the picked list,
 * and tapping the Chat label opens ConversationFragment. A text sent there is then read back from
 * the backend. passTime moves the looper clock on before each throttled click.
 */
package com.selrevel.chat.newmessage

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.anim.defaultDuration
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.conversation.ConversationFragment
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.tapWord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.backend.BackendStandIn

/** The inbox's new-message button opens the people search; typing filters it, a tapped person is picked and Chat opens the conversation. */
@RunWith(RobolectricTestRunner::class)
class NewMessageFragmentTest {

    /**
     * A fresh backend starts for each test instance, and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The throttled clicks keep their last time in a global; the next test's clock starts again near zero.
        defaultDuration = 0L
        backend.stop()
    }

    /**
     * Polls at most 500 times, 20 ms apart, idling the main looper each round. On timeout it
     * returns quietly and leaves the next assertion to fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // Clicks are throttled against the clock: let some time pass before each.
    private fun passTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun searchesPeoplePicksOneAndStartsTheConversation() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Three accounts are made, and the list is expected to hold the two that are not Ann.
        backend.addAccount("Dee", "dee@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment

        inbox.binding.addChatButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val newMessage = host.childFragmentManager.primaryNavigationFragment as NewMessageFragment
        idleUntil { newMessage.adapter.itemCount == 2 }
        assertEquals(R.id.newMessageFragment, activity.navController.currentDestination?.id)
        // Sorted because the test does not depend on the order the server returns.
        assertEquals(listOf("Bob", "Dee"), newMessage.adapter.currentList.map { it.name }.sorted())

        newMessage.binding.searchInput.setText("De")
        // Also waits for isLoading to be false, so the single row comes from the finished "De"
        // search and not from a list that is still loading.
        idleUntil { newMessage.adapter.itemCount == 1 && newMessage.viewModel.isLoading.value == false }
        assertEquals(listOf("Dee"), newMessage.adapter.currentList.map { it.name })

        // Dee's row is shown as the screen lays it out; her tap puts her in the picked people beside the search.
        passTime()
        tapWord(newMessage.requireView(), "Dee")
        // adapterSelected holds the picked people, separate from the search results in adapter.
        assertEquals(listOf("Dee"), newMessage.adapterSelected.currentList.map { it.name })
        val picked = newMessage.binding.usersRecyclerView
        // The picked list lays out its child after the tap, so this waits for it before checking
        // the row.
        idleUntil { picked.childCount == 1 }
        assertShownWithSize(picked.getChildAt(0))
        assertEquals("Dee", picked.getChildAt(0).findViewById<TextView>(R.id.username).text.toString())

        passTime()
        // The Chat control is found by its label text, read from R.string.label_chat.
        tapWord(newMessage.requireView(), activity.getString(R.string.label_chat))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ConversationFragment }
        val conversation = host.childFragmentManager.primaryNavigationFragment as ConversationFragment
        // The conversation title loads asynchronously, so this waits for "Dee" before typing.
        idleUntil { conversation.binding.chatTitle.text.toString() == "Dee" }
        assertEquals("Dee", conversation.binding.chatTitle.text.toString())
        conversation.binding.messageInput.setText("Hi Dee")
        passTime()
        // binding.text is the control clicked to send the typed message.
        conversation.binding.text.performClick()
        idleUntil { backend.messagesBetween("ann@example.test", "dee@example.test").isNotEmpty() }
        // The backend reports each message as its type, a space, then its text.
        assertEquals(listOf("text_message Hi Dee"), backend.messagesBetween("ann@example.test", "dee@example.test"))
    }
}
