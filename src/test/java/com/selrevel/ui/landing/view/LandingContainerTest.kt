/*
 * Launches LandingContainer under Robolectric after creating an account on the backend and logging
 * in through testUserRepository, so each screen starts with a session. Each test then idles the
 * main looper or polls it, and checks one part of the main screen. These are the selected feed
 * item, the badge on the notifications item, and the verification banner driven by stored
 * preferences. They also cover the content menu opened by the posts item and two app links passed
 * to handleBrazeNotifications. One link starts the episode detail activity, the other puts the
 * discover screen on the back stack with its category arguments.
 */
package com.selrevel.ui.landing.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The main screen: with a session it opens with its bottom navigation on the feed, its start destination; its Posts tab opens the menu that Remote Config lists. */
@RunWith(RobolectricTestRunner::class)
class LandingContainerTest {

    /**
     * Started with the test instance and stopped in tearDown, so accounts and content never carry
     * over between tests.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun opensWithBottomNavigationOnTheFeed() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // The login runs before the activity is built, so the screen starts with a session.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val navigation = activity.landingView.getBinding().bottomNavigation
        assertEquals(View.VISIBLE, navigation.visibility)
        // The bar's selected item and the nav controller's current destination must both be the
        // feed.
        assertEquals(R.id.navigation_feed, navigation.selectedItemId)
        assertEquals(R.id.navigation_feed, activity.navController.currentDestination?.id)
    }

    @Test
    fun theNotificationsTabCountsTheUnreadNotifications() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Two notifications for the same account should give a badge count of 2.
        backend.addNotification("ann@example.test", "Hello", "")
        backend.addNotification("ann@example.test", "Hello again", "")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        val navigation = activity.landingView.getBinding().bottomNavigation
        // The badge appears only after a server round trip, so this polls for up to about 10
        // seconds, idling the looper every 20 ms until the badge is visible.
        val end = System.currentTimeMillis() + 10_000
        while (navigation.getBadge(R.id.navigation_notifications)?.isVisible != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(2, navigation.getBadge(R.id.navigation_notifications)?.number)
    }

    @Test
    fun feedShowsTheEmailVerificationBannerWithItsDaysLeft() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // commit writes synchronously, so both values are stored before the activity is built.
        ApplicationState.instance.preferences.getEditor().putBoolean("custom_posts_allowed", true).putInt("email_validation_days_left", 3).commit()

        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val banner = activity.findViewById<View>(R.id.trial_dialog)
        assertEquals(View.VISIBLE, banner.visibility)
        // The expected text fills the string resource with "3" passed as a string, not as the int
        // that was stored.
        assertEquals(activity.getString(R.string.verify_email_days_modal, "3"), banner.findViewById<TextView>(R.id.verified_modal_title).text.toString())
        // The upload progress view stays hidden when nothing is uploading.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.misabex_upload_progress).visibility)
    }

    @Test
    fun aBrazeEpisodeLinkWithItsAuthorOpensTheEpisode() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Empties the queue of activities started during launch, so the next read sees only what
        // the link opens.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        // The link carries id 7 and userId 2.
        activity.handleBrazeNotifications("selrevel://plus?id=7&userId=2")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GalreBexDetailActivity::class.java.name, started.component!!.className)
        // The default of 0 makes a missing extra fail rather than pass.
        assertEquals(7, started.getIntExtra("video_id", 0))
    }

    @Test
    fun postsTabShowsTheMenuFromRemoteConfig() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Setting selectedItemId runs the bar's selection handling as a tap would, which shows the
        // menu dialog instead of a new destination.
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.navigation_posts
        shadowOf(Looper.getMainLooper()).idle()

        val menu = activity.supportFragmentManager.findFragmentByTag("DialogAllContent") as DialogFragment
        val list = menu.requireView().findViewById<RecyclerView>(R.id.rvItems)
        // Creates and binds a holder for each position directly with view type 0, so every row's
        // title is read without layout or scrolling.
        val titles = (0 until list.adapter!!.itemCount).map { position ->
            val row = list.adapter!!.createViewHolder(list, 0)
            list.adapter!!.bindViewHolder(row, position)
            row.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        // The titles must appear in exactly this order, one of them taken from a string resource.
        assertEquals(listOf("Post", activity.getString(R.string.story_tab_story), "Flick", "Live", "Audio room", "Series"), titles)
    }

    @Test
    fun aBrazeSearchLinkWithIdcatFirstOpensDiscoverOnThatCategory() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.handleBrazeNotifications("selrevel://search?idcat=5&namecat=Music")

        // The link does not start an activity; the discover screen becomes the nav controller's
        // current back-stack entry.
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.discoverFragment, entry.destination.id)
        // idcat must arrive as an Int argument, 5, and namecat as the string Music.
        assertEquals(5, entry.arguments!!.getInt("idcat"))
        assertEquals("Music", entry.arguments!!.getString("namecat"))
    }
}
