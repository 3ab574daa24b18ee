/*
 * Checks both ways into sharing from the feed's share sheet. shareFromFeed logs in, opens
 * LandingContainer, waits until the feed's first footer is laid out and the sheet's conversation
 * count matches, taps Share and then the named option, and returns the intent that option started.
 * Each test then builds the started activity from that intent and checks its list. With no
 * conversations, Search opens the people screen, which sends the post. With ten, More opens the
 * conversations screen, which lists all ten. sheet, sheetItem and row look views up through
 * fragment managers and RecyclerViews after idling the main looper.
 */
package com.selrevel.refactor.selrevel.share

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.share.ui.UserViewHolder
import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.tapWord
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.customviews.CustomViewFeedFooter
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * The feed's share sheet: with few conversations its Search item opens the people screen, with ten or more
 * its More item opens the conversations screen; either sends the post to what was picked and closes.
 */
@RunWith(RobolectricTestRunner::class)
class ShareContentScreensTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theSheetsSearchOpensThePeopleScreenWhichSendsThePostToThePickedPerson() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Zero conversations are expected because Ann has sent no direct messages yet.
        val started = shareFromFeed(R.string.share_content_option_search, 0)
        assertEquals(ShareContentUserActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(ShareContentUserActivity::class.java, started).setup().get()
        // The people list lives in the fragment inside fragment_container, not in the activity's
        // own views.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ShareContentUserFragment
        await { row(fragment.binding.listView, "Bob") != null }
        row(fragment.binding.listView, "Bob")!!.performClick()
        tapWord(activity.window.decorView, "Send")
        await { activity.isFinishing }

        // Only the first message is checked; the post's id is 1 because it is Ann's first post.
        assertEquals("post_message 1", backend.messagesBetween("ann@example.test", "bob@example.test").first())
    }

    @Test
    fun theSheetsMoreOpensTheConversationsScreenListingTheConversations() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Ten accounts, each with a message from Ann, give exactly ten conversations, the count at
        // which the sheet is expected to offer More.
        for (i in 1..10) {
            backend.addAccount("Friend$i", "friend$i@example.test", "secret")
            backend.sendDirectMessage("ann@example.test", "friend$i@example.test", "hi")
        }
        val started = shareFromFeed(R.string.share_content_option_more, 10)
        assertEquals(ShareContentActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(ShareContentActivity::class.java, started).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // Friend10 is the last conversation added, so its row showing means the list has loaded.
        await { row(list, "Friend10") != null }
        assertEquals(10, list.adapter!!.itemCount)
    }

    private fun shareFromFeed(option: Int, conversations: Int): Intent {
        // The post is added before login and before the feed opens, so the feed shows it with a
        // footer to share from.
        backend.addPost("ann@example.test", "First light")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val landing = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        // The feed fragment sits two levels down: the primary navigation fragment of the landing
        // screen, then that fragment's own primary navigation child.
        val feed = landing.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MainFeedFragment
        // Waiting on the conversation count too makes sure the sheet's options are final before
        // Share is tapped.
        await { footer(feed) != null && feed.shareContent.items.size == conversations }
        tapWord(footer(feed)!!, "Share")
        await { sheet(landing.supportFragmentManager)?.view != null }
        val sheet = sheet(landing.supportFragmentManager)!!
        val name = landing.getString(option)
        await { sheetItem(sheet, name) != null }
        sheetItem(sheet, name)!!.itemContainer.performClick()
        // Consumes the intent started by the option, so each call returns what its own tap opened.
        return shadowOf(landing).nextStartedActivity
    }

    /** The sheet, wherever the feed's share callbacks host it. */
    private fun sheet(manager: FragmentManager): ShareContentModalBottomSheet? {
        // A depth-first search through each fragment's child manager, returning the first sheet
        // found.
        for (fragment in manager.fragments) {
            if (fragment is ShareContentModalBottomSheet) return fragment
            sheet(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun footer(feed: MainFeedFragment) =
        (0 until feed.binding.feedList.childCount).mapNotNull {
            // Takes the footer of the first laid-out feed item that has one; null until the feed
            // has drawn a post.
            feed.binding.feedList.getChildAt(it).findViewById<CustomViewFeedFooter>(R.id.footer)
        }.firstOrNull()

    private fun sheetItem(sheet: ShareContentModalBottomSheet, name: String): UserViewHolder? {
        val list = sheet.binding.primaryList
        // The options come after the conversations, at the far end of the row.
        list.adapter?.let { if (it.itemCount > 0) list.scrollToPosition(it.itemCount - 1) }
        shadowOf(Looper.getMainLooper()).idle()
        // Every child is cast to UserViewHolder, so a child of another holder type would throw
        // here.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as UserViewHolder }
            .firstOrNull { it.title.text.toString() == name }
    }

    private fun row(list: RecyclerView, name: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.text_name).text.toString().trim() == name }

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
