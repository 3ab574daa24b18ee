/*
 * Runs DirectMessageActivity under Robolectric against a BackendStandIn that holds accounts and
 * direct messages, after logging Ann in through testUserRepository. Each test seeds the backend,
 * builds the activity and takes the ChatInboxFragment as the nav host's primary navigation
 * fragment. It then polls the main looper with idleUntil until the list shows the expected rows.
 * The tests cover the listing and the requests-tab count, deleting through the confirm dialog,
 * opening a conversation from its row, and search filtering. The two row tests share their setup
 * through openInboxWithBobsConversation.
 */
package com.selrevel.chat.inbox

import com.selrevel.assertShownWithSize
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.anim.defaultDuration
import com.google.android.material.tabs.TabLayout
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.time.Duration

/** The direct-message screen opens on the inbox: the user's conversations, and the requests waiting on the requests tab. */
@RunWith(RobolectricTestRunner::class)
class ChatInboxFragmentTest {

    /**
     * A fresh backend starts for each test instance, and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // Clears the global that the throttled clicks use, so a time set in this test cannot hold
        // back the next test's clicks. It runs before stop, so a failing stop cannot skip it.
        defaultDuration = 0L
        backend.stop()
    }

    /**
     * Polls at most 500 times, 20 ms apart, about 10 seconds, idling the main looper each round so
     * background results reach the views. On timeout it returns quietly and leaves the assertions
     * that follow to fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listsConversationsAndCountsRequests() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        // Ann writes to Bob and Cid writes to Ann. The assertions expect only Bob's conversation
        // in Ann's list, with Cid's message counted on the requests tab instead.
        backend.sendDirectMessage("ann@example.test", "bob@example.test", "See you at eight")
        backend.sendDirectMessage("cid@example.test", "ann@example.test", "Hello Ann")
        // Logs in before the activity is built, so the screen loads Ann's data from its start.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        // The inbox is the nav host's primary navigation fragment at start, so it can be cast
        // directly.
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        // Waits on both the rows and the count because they are separate values that can arrive at
        // different times.
        idleUntil { inbox.conversationsAdapter.itemCount > 0 && inbox.viewModel.requestCount.value != 0 }

        assertEquals(R.id.chatInboxFragment, activity.navController.currentDestination?.id)
        assertEquals(listOf("Bob"), inbox.conversationsAdapter.currentList.map { it.attributes.title })
        assertEquals("See you at eight", inbox.conversationsAdapter.currentList[0].attributes.text)
        val requestsTab: TabLayout.Tab? = inbox.binding.tabLayout.getTabAt(1)
        // Tab 1 is the requests tab, and its text is the count, a space, then the request string,
        // here "1 " followed by that string.
        assertEquals("1 " + activity.getString(R.string.request), requestsTab?.text.toString())
    }

    @Test
    fun deletingAConversationAsksFirstAndDeletesItOnTheServer() {
        val (activity, inbox) = openInboxWithBobsConversation()
        val list = inbox.binding.conversationsRecycler

        // The first row's view holder, cast so that its binding and delete button can be reached.
        val row = list.findViewHolderForAdapterPosition(0) as app.chat.inbox.InboxAdapter.ConversationsViewHolder
        // The delete button opens an AlertDialog, and only the positive button's click goes on to
        // delete.
        row.binding.chatDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The empty state shows once the only conversation is gone from the list.
        idleUntil { inbox.binding.emptyStateLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, inbox.binding.emptyStateLayout.visibility)

        // Asking the server again brings nothing back.
        val reload = inbox.viewModel.getConversationsFromBE()
        // getConversationsFromBE returns a job. Waiting for it to complete, then idling once more,
        // lets the fresh result reach the views, so the checks below show the deletion held on the
        // server and not only in the local list.
        idleUntil { reload.isCompleted }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, inbox.binding.emptyStateLayout.visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun tappingARowOpensItsConversation() {
        val (activity, inbox) = openInboxWithBobsConversation()
        val list = inbox.binding.conversationsRecycler

        val row = list.findViewHolderForAdapterPosition(0) as app.chat.inbox.InboxAdapter.ConversationsViewHolder
        defaultDuration = 0L // the row's throttled click keeps its last click in one static, which earlier tests set
        // Moves the looper clock on by a second, so the throttled click below falls outside its
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The row's main layout holds the name, the text and the time.
        assertShownWithSize(row.binding.mainLayout)
        // The title's parent and the preview's grandparent are both mainLayout, so the click below
        // lands on the container of the row's content.
        assertEquals(row.binding.mainLayout, row.binding.title.parent)
        assertEquals(row.binding.mainLayout, row.binding.preview.parent.parent)
        row.binding.mainLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The tap is expected to move to the conversation destination and to pass the tapped row's
        // id as the conversationId argument.
        assertEquals(R.id.conversationFragment, activity.navController.currentDestination?.id)
        assertEquals(inbox.conversationsAdapter.currentList[0].id, activity.navController.currentBackStackEntry?.arguments?.getString("conversationId"))
    }

    @Test
    fun searchShowsOnlyMatchingConversations() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        backend.sendDirectMessage("ann@example.test", "bob@example.test", "See you at eight")
        // Ann starts two conversations, with Bob and Cid, so both appear in her list before the
        // search.
        backend.sendDirectMessage("ann@example.test", "cid@example.test", "Lunch?")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        idleUntil { inbox.conversationsAdapter.itemCount == 2 }

        // Typing "bo" is expected to keep Bob and drop Cid, and the query is also stored on the
        // view model.
        inbox.binding.searchEdit.setText("bo")
        idleUntil { inbox.conversationsAdapter.itemCount == 1 }

        assertEquals("bo", inbox.viewModel.searchQuery.value)
        assertEquals(listOf("Bob"), inbox.conversationsAdapter.currentList.map { it.attributes.title })
    }

    /** Ann's inbox with one conversation, from Bob, its row shown as the screen lays it out. */
    private fun openInboxWithBobsConversation(): Pair<DirectMessageActivity, ChatInboxFragment> {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.sendDirectMessage("ann@example.test", "bob@example.test", "See you at eight")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        idleUntil { inbox.conversationsAdapter.itemCount == 1 }
        val list = inbox.binding.conversationsRecycler
        // RecyclerView binds rows only after layout, so this waits for the first view holder and
        // checks it is shown before either caller clicks into it.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertShownWithSize(list.findViewHolderForAdapterPosition(0)!!.itemView)
        return activity to inbox
    }

}
