/*
 * Opens LandingContainer as Ann, who has one follow notification from Bob, and switches the bottom
 * navigation to notifications. It then walks down the fragment tree: nav host,
 * NotificationsFragment, NotificationsTabFragment, and finally the tab's RecyclerView. Each hop
 * waits with idleUntil, because fragments and list rows appear only after the main looper runs.
 * The test reads the header and notification rows, then taps Bob's row. It expects the
 * notification to be read on the server and a LandingContainer to be started for Bob.
 */
package com.selrevel.refactor.selrevel.notifications

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment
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

/** The notifications tab of the main screen lists the user's notifications from the server under their
 *  section header; tapping a follower's notification marks it read and opens that follower's profile. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        // Runs up to 500 rounds of a 20 ms sleep and a looper idle, about 10 s. On timeout it
        // returns silently and leaves the failure to the next assertion.
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listsNotificationsAndOpensTheFollower() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addFollowNotification("ann@example.test", "bob@example.test")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        // Runs what setup posted before the bottom navigation is touched.
        shadowOf(Looper.getMainLooper()).idle()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.navigation_notifications
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is NotificationsFragment }
        val notifications = host.childFragmentManager.primaryNavigationFragment as NotificationsFragment
        idleUntil { notifications.childFragmentManager.fragments.any { it is NotificationsTabFragment } }
        val tab = notifications.childFragmentManager.fragments.filterIsInstance<NotificationsTabFragment>().first()
        val list: RecyclerView = tab.binding.notificationList
        // Two items: the section header and Bob's notification.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 }

        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        val texts = (0 until 2).map { position ->
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            (row.findViewById<TextView>(R.id.tv_notif_status_header_text) ?: row.findViewById(R.id.tv_notif_text)).text.toString()
        }
        assertTrue(texts[0] in listOf("New", "Today"))
        assertEquals("Bob started following you", texts[1])

        val follower = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertShownWithSize(follower)
        follower.performClick()
        // Marking read and starting the profile may finish in either order, so both are awaited
        // together.
        idleUntil { backend.unreadNotifications("ann@example.test") == 0 && shadowOf(activity).peekNextStartedActivity() != null }

        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(LandingContainer::class.java.name, profile.component?.className)
        // Bob, the second account added, is expected under id 2.
        assertEquals(2, profile.getIntExtra("user_id", 0))
        assertEquals(0, backend.unreadNotifications("ann@example.test"))
    }
}
