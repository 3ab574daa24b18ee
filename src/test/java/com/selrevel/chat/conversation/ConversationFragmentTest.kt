/*
 * Sends a message end to end. The test logs in as Ann with one message already exchanged with Bob,
 * and opens the conversation from the inbox avatar. It checks the title, types into the message
 * input and clicks the send control. It then waits until the list holds two messages, and checks
 * three things: the newest message is shown at position 0, the input is cleared, and the backend
 * stored both texts in order.
 */
package com.selrevel.chat.conversation

import com.selrevel.assertShownWithSize
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.anim.defaultDuration
import app.chat.inbox.InboxAdapter
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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

/** The conversation opens from the inbox avatar; a message typed and sent reaches the server and shows in the list. */
@RunWith(RobolectricTestRunner::class)
class ConversationFragmentTest {

    /**
     * A new backend for each test instance, stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The throttled clicks keep their last time in a global; the next test's clock starts again near zero.
        // Reset first, so that a failing stop cannot leave it set for the next test.
        defaultDuration = 0L
        backend.stop()
    }

    /**
     * Polls at most 500 times with a 20 ms real sleep and a looper drain; it never fails itself.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun sendsAMessageAndShowsItInTheList() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // The id is used at the end to read the messages that the backend stored for this
        // conversation.
        val conversationId = backend.sendDirectMessage("ann@example.test", "bob@example.test", "See you at eight")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        idleUntil { inbox.conversationsAdapter.itemCount == 1 }
        val rows = inbox.binding.conversationsRecycler
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val conversationImage = (rows.findViewHolderForAdapterPosition(0) as InboxAdapter.ConversationsViewHolder).binding.conversationImage
        assertShownWithSize(conversationImage)
        // The avatar's click is throttled against the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        conversationImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.conversationFragment, activity.navController.currentDestination?.id)
        val conversation = host.childFragmentManager.primaryNavigationFragment as ConversationFragment
        val messages = conversation.binding.conversationRecycler
        // Only the message sent during setup is listed yet.
        idleUntil { messages.adapter?.itemCount == 1 }
        // Logged in as Ann, the title names the other member, Bob.
        assertEquals("Bob", conversation.binding.chatTitle.text.toString())

        conversation.binding.messageInput.setText("On my way")
        // The send control is checked only after text is in the input, and its label must be the
        // send string.
        assertShownWithSize(conversation.binding.text)
        assertEquals(activity.getString(R.string.label_send), conversation.binding.text.text.toString())
        conversation.binding.text.performClick()
        // Waits for both the second item and a bound row at position 0, since the count changes
        // before the row is laid out.
        idleUntil { messages.adapter?.itemCount == 2 && messages.findViewHolderForAdapterPosition(0) != null }

        // The lambda form looks up the row again on each frame, because the list may put position
        // 0 into a new view while it updates.
        val newest = assertShownWithSize { messages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text) } as TextView
        assertEquals("On my way", newest.text.toString())
        // The input is emptied once the message has gone.
        assertEquals("", conversation.binding.messageInput.text.toString())
        // The backend keeps the messages oldest first, and the new text follows the setup message.
        assertEquals(listOf("See you at eight", "On my way"), backend.directMessages(conversationId))
    }
}
