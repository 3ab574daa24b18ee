/*
 * Opens RevenueDetailsActivity on tab "1" with earnings seeded for Ann. It checks the rows listed
 * and the total text, first as loaded and then after a content type is picked in the filter sheet.
 * tap moves the main looper's clock forward before each click, and await moves it 200 ms per
 * round, so delayed work runs between checks.
 */
package com.selrevel.refactor.revenue

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.anim.defaultDuration
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity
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
import java.time.Duration
import java.util.Date

/** Opened on the loves tab, the details list the loves earned (not the subscription) with their total. */
@RunWith(RobolectricTestRunner::class)
class RevenueDetailsActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // the filter's throttled clicks keep their last time in a global; the next test's clock starts again near zero
        defaultDuration = 0L
        backend.stop()
    }

    @Test
    fun theLovesTabListsTheLovesAndTheirTotal() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addEarning("ann@example.test", "love", "misabex", "Bob", 12.5, Date())
        backend.addEarning("ann@example.test", "love", "misabex", "Cy", 2.0, Date())
        // A subscription earning, which the loves tab must leave out of both the rows and the
        // total.
        backend.addEarning("ann@example.test", "subscription", "post", "Dee", 5.0, Date())
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val intent = Intent(ApplicationProvider.getApplicationContext(), RevenueDetailsActivity::class.java).putExtra("tab", "1")
        val activity = Robolectric.buildActivity(RevenueDetailsActivity::class.java, intent).setup().get()
        await { activity.adapter.itemCount == 2 && activity.binding.totalAmount.text.isNotEmpty() }
        assertEquals(2, activity.adapter.itemCount)
        // 12.5 + 2.0 = 14.5, shown with a dollar sign and two decimals; Dee's 5.0 is not counted.
        assertEquals("$14.50", activity.binding.totalAmount.text.toString())
    }

    @Test
    fun theFilterAppliesThePickedContentType() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addEarning("ann@example.test", "love", "misabex", "Bob", 12.5, Date())
        // Both are loves, but with different content types: misabex for Bob and post for Cy, so
        // the filter has something to separate.
        backend.addEarning("ann@example.test", "love", "post", "Cy", 2.0, Date())
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), RevenueDetailsActivity::class.java).putExtra("tab", "1")
        val activity = Robolectric.buildActivity(RevenueDetailsActivity::class.java, intent).setup().get()
        await { activity.adapter.itemCount == 2 }

        // Opens the filter sheet; the wait below needs its Apply button laid out before it is
        // tapped.
        tap(activity.binding.filterPasive)
        val sheet = activity.binding.include
        await { sheet.apply.isShown && sheet.apply.height > 0 }
        // Reset comes first, so that post is the only type picked.
        tap(sheet.reset)
        tap(sheet.postButton)
        tap(sheet.apply)
        // Only Cy's post earning of 2.0 remains, giving one row and "$2.00".
        await { activity.adapter.itemCount == 1 && activity.binding.totalAmount.text.toString() == "$2.00" }
        assertEquals(1, activity.adapter.itemCount)
        assertEquals("$2.00", activity.binding.totalAmount.text.toString())
        // The footer label names the applied filter through its string resource.
        assertEquals(activity.getString(com.selrevel.R.string.revenue_filter_type_posts), activity.binding.footerLabel.text.toString())
    }

    /** A user's tap: the control is shown with a width and a height, some time passes (taps are throttled by the clock), then the click. */
    private fun tap(view: View) {
        assertTrue("shown", view.isShown)
        assertTrue("drawn ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        // Moving the looper's clock on 1100 ms keeps each click from counting as too soon after
        // the one before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock forward so that delayed posts run, and the sleep
            // gives background requests real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
