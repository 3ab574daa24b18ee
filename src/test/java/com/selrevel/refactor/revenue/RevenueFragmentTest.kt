/*
 * Shows the revenue screen in LandingContainer through the global revenue action with fromProfile
 * set. It checks the balance texts against seeded earnings and a payout, that the payments and
 * loves rows start their activities, and that Share offers a link ending in the account's revenue
 * path. current looks up the destination in the nested navigation host, and await moves the main
 * looper on 200 ms per round so that loaded data and delayed work get through.
 */
package com.selrevel.refactor.revenue

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity
import com.selrevel.assertShownWithSize
import com.selrevel.tapWord
import com.selrevel.ui.landing.view.LandingContainer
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

/** The revenue screen (as the profile's wallet opens it) shows the server's balance and last payout; its rows open payouts and loves details. */
@RunWith(RobolectricTestRunner::class)
class RevenueFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun showsTheBalanceAndOpensPayoutsAndDetails() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addEarning("ann@example.test", "love", "misabex", "Bob", 12.5, Date())
        backend.addEarning("ann@example.test", "subscription", "post", "Cy", 5.0, Date())
        // The payout is dated 86,400,000 ms, one day, before now.
        backend.addPayout("ann@example.test", 10.0, Date(System.currentTimeMillis() - 86_400_000L))
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        // what the profile's wallet button does (ProfileRevenueClickListener); Ann's own profile
        // can't be shown here yet: its flicks tab (UserMisabexProfileFragment) fails to inflate
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // fromProfile travels as a navigation argument in the bundle.
        activity.navController.navigate(R.id.action_global_revenueFragment, bundleOf("fromProfile" to true))
        // Navigation commits asynchronously; waiting here keeps the cast below from failing.
        await { current(activity) is RevenueFragment }
        val revenue = current(activity) as RevenueFragment
        // The balance text stays empty until the server's answer binds. The !! on the binding
        // views fails at once if the layout lacks them.
        await { revenue.binding.tvTotalBalanceRev!!.text.isNotEmpty() }
        // earned 17.50, paid out 10
        assertEquals("7.5", revenue.binding.tvTotalBalanceRev!!.text.toString())
        assertEquals("$17.5", revenue.binding.tvRevenueQtyStatsRev!!.text.toString())
        assertEquals("$ 10", revenue.binding.tvLastPaymentAmountFirst!!.text.toString())

        // the rows lie below the window: a user scrolls the revenue to each before tapping it
        val payments = revenue.binding.viewPayments!!
        // With immediate set to true, the scrolling parent jumps without animation, so the row is
        // on screen before it is checked.
        payments.requestRectangleOnScreen(Rect(0, 0, payments.width, payments.height), true)
        assertShownWithSize(payments)
        payments.performClick()
        // nextStartedActivity removes the intent it returns, so a later call sees only activities
        // started after this one.
        assertEquals(RevenuePayoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val loves = revenue.binding.llLovesRev!!
        loves.requestRectangleOnScreen(Rect(0, 0, loves.width, loves.height), true)
        assertShownWithSize(loves)
        tapWord(revenue.requireView(), "Loves revenue")
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(RevenueDetailsActivity::class.java.name, details.component?.className)
        // "1" is the loves tab, the same tab RevenueDetailsActivityTest opens.
        assertEquals("1", details.getStringExtra("tab"))

        // the balance is over the sharing minimum: the toolbar's Share asks the server for the share link and offers it
        val share = revenue.binding.profileToolbar!!.toolbar.findViewById<View>(R.id.toolbarRevenueShare)
        assertShownWithSize(share)
        // Share fetches the link from the server first, so the chooser starts later; the wait
        // below polls for it.
        share.performClick()
        var chooser: Intent? = null
        await { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        // The chooser wraps the sent intent in EXTRA_INTENT. Its text must end with /revenue/ and
        // Ann's account id.
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/revenue/" + backend.accountId("ann@example.test")))
    }

    /**
     * Returns null rather than throwing while no destination is set, so await can keep polling it.
     */
    private fun current(activity: LandingContainer): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
