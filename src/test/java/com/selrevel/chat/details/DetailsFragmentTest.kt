package com.selrevel.chat.details

import android.os.Looper
import app.anim.defaultDuration
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.conversation.ConversationFragment
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.chat.newmessage.NewMessageFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.assertShownWithSize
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

/** A group started from the new-message screen opens as a conversation whose toolbar leads to the group's details. */
@RunWith(RobolectricTestRunner::class)
class DetailsFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The throttled clicks keep their last time in a global; the next test's clock starts again near zero.
        // Reset first, so that a failing stop cannot leave it set for the next test.
        defaultDuration = 0L
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // Clicks are throttled against the clock: let some time pass before each.
    private fun passTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun groupToolbarOpensDetailsWithItsMembers() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment).binding.addChatButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val newMessage = host.childFragmentManager.primaryNavigationFragment as NewMessageFragment
        idleUntil { newMessage.adapter.itemCount == 2 }
        passTime()
        tapWord(newMessage.requireView(), "Bob")
        idleUntil { newMessage.adapterSelected.itemCount == 1 }
        passTime()
        tapWord(newMessage.requireView(), "Cid")
        idleUntil { newMessage.adapterSelected.itemCount == 2 }
        assertEquals(listOf("Bob", "Cid"), newMessage.adapterSelected.currentList.map { it.name }.sorted())
        passTime()
        newMessage.binding.chatLabel.performClick()
        // the destination changes before the fragment manager has put the conversation's screen in
        idleUntil { activity.navController.currentDestination?.id == R.id.conversationFragment && host.childFragmentManager.primaryNavigationFragment is ConversationFragment }

        val conversation = host.childFragmentManager.primaryNavigationFragment as ConversationFragment
        idleUntil { conversation.binding.conversationRecycler.adapter != null }
        assertEquals("group_conversation", conversation.viewModel.lastSeenStatus)
        passTime()
        tapWord(conversation.requireView(), "Conversation details")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailsFragment, activity.navController.currentDestination?.id)
        val details = host.childFragmentManager.primaryNavigationFragment as DetailsFragment
        idleUntil { details.groupAdapter!!.itemCount == 3 }
        assertEquals(listOf("Ann", "Bob", "Cid"), details.groupAdapter!!.currentList.map { it.name }.sorted())

        // The members' rows show as the screen lays them out.
        val members = details.binding.primaryList
        val bob = details.groupAdapter!!.currentList.indexOfFirst { it.name == "Bob" }
        idleUntil { members.findViewHolderForAdapterPosition(bob) != null }
        assertShownWithSize(members.findViewHolderForAdapterPosition(bob)!!.itemView.findViewById<android.view.View>(R.id.conversation_title))
    }
}
