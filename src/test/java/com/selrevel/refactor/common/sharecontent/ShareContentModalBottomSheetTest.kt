/*
 * Opens the landing screen as the author of one post and taps the word "Share" in that post's
 * footer to open the share sheet. The sheet is searched for recursively through every fragment
 * manager, so the test does not depend on which fragment hosts it. await then waits until the
 * sheet's tertiaryList adapter holds five options. The footer lookup and await work like the
 * action sheet test: the first row that has a footer, and up to 10 seconds of main-looper idling.
 */
package com.selrevel.refactor.common.sharecontent

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrevel.R
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.tapWord
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.customviews.CustomViewFeedFooter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The share button of a feed post opens the share sheet with its five ways to share. */
@RunWith(RobolectricTestRunner::class)
class ShareContentModalBottomSheetTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theShareButtonOpensTheSheetWithItsOptions() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "First light")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as MainFeedFragment
        // The footer appears once the feed has laid out a post row.
        await { footer(feed) != null }

        // The tapWord helper taps the footer's "Share" text.
        tapWord(footer(feed)!!, "Share")
        await { sheet(activity.supportFragmentManager)?.view != null }

        val options = sheet(activity.supportFragmentManager)!!.binding.tertiaryList
        // Waiting on the count avoids reading a list that is still being filled.
        await { options.adapter?.itemCount == 5 }
        assertEquals(5, options.adapter!!.itemCount)
        // The first option is checked as laid out and visible, not only counted.
        assertEquals(android.view.View.VISIBLE, options.getChildAt(0).visibility)
    }

    private fun footer(feed: MainFeedFragment): CustomViewFeedFooter? =
        (0 until feed.binding.feedList.childCount).firstNotNullOfOrNull {
            feed.binding.feedList.getChildAt(it).findViewById<CustomViewFeedFooter>(R.id.footer)
        }

    /** The sheet, wherever the feed's share callbacks host it. */
    private fun sheet(manager: FragmentManager): ShareContentModalBottomSheet? {
        // Searches depth-first: each fragment is checked, then its children are searched before
        // moving on. The first match is returned, or null if none is found.
        for (fragment: Fragment in manager.fragments) {
            if (fragment is ShareContentModalBottomSheet) return fragment
            sheet(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
