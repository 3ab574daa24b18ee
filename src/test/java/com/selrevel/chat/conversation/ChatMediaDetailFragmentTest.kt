/*
 * Follows a photo message from the inbox to full screen and back. It adds Ann and Bob, has the
 * backend store a photo message between them, logs in as Ann, and opens the conversation from the
 * inbox avatar. It then taps the image in the message row, checks that the detail screen shows the
 * picture and hides the video controls, and closes it. Every navigation step is checked through
 * the activity's current destination.
 */
package com.selrevel.chat.conversation

import com.selrevel.assertShownWithSize
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.anim.defaultDuration
import app.chat.inbox.InboxAdapter
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Tapping a photo in the conversation opens it full screen; the close button goes back to the conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaDetailFragmentTest {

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
     * At most 500 rounds of a 20 ms sleep followed by draining the main looper; it gives up
     * without failing, and the next assertion reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun photoOpensInDetailAndCloses() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // The photo's address is built on the backend's base URL, so any image load goes to the
        // test server.
        val photo = backend.baseUrl() + "media/dm/beach.png"
        backend.sendDirectPhoto("ann@example.test", "bob@example.test", photo)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        idleUntil { inbox.conversationsAdapter.itemCount == 1 }
        val rows = inbox.binding.conversationsRecycler
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val conversationImage = (rows.findViewHolderForAdapterPosition(0) as InboxAdapter.ConversationsViewHolder).binding.conversationImage
        assertShownWithSize(conversationImage)
        // Moves the looper clock on 2 s so the throttled avatar click is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        conversationImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val conversation = host.childFragmentManager.primaryNavigationFragment as ConversationFragment
        val messages = conversation.binding.conversationRecycler
        // The conversation holds exactly the one photo message.
        idleUntil { messages.adapter?.itemCount == 1 }
        idleUntil { messages.findViewHolderForAdapterPosition(0) != null }
        // The row at position 0 is the photo message, and its image view is the control that is
        // tapped.
        val image = messages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image)
        assertShownWithSize(image)
        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chatMediaDetailFragment, activity.navController.currentDestination?.id)
        val detail = host.childFragmentManager.primaryNavigationFragment as ChatMediaDetailFragment
        // For a photo, the video group is GONE and the image is VISIBLE.
        assertEquals(View.GONE, detail.binding.videoGroup.visibility)
        assertEquals(View.VISIBLE, detail.binding.mediaImage.visibility)

        // Closing goes back to the conversation screen, not to the inbox.
        detail.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.conversationFragment, activity.navController.currentDestination?.id)
    }
}
