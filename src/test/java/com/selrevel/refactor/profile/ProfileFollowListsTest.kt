/*
 * Drives the landing activity under Robolectric to check that the followers, following and
 * subscribers destinations each list the right accounts for user 1. Every test seeds the backend
 * with three accounts and their follow links, signs Ann in, builds LandingContainer, then
 * navigates by a global action with an "id" argument. current finds the fragment shown in the
 * nested navigation host after the main looper has run the pending transaction. await polls a
 * condition while draining the looper, so the assertions run only once the lists have loaded.
 */
package com.selrevel.refactor.profile

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.followers.FollowersFragment
import com.selrevel.refactor.following.FollowingFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.subscribers.SubscribersFragment
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity
import com.selrevel.tapWord
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration

/**
 * The profile's followers, following and subscribers counters each open their list of the user's accounts, through the
 * landing graph's global actions with the user's id, as the counters' click listeners do.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFollowListsTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own backend here
     * and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun followersCounterListsTheAccountsFollowingTheUser() {
        val activity = openLandingAsAnn()
        activity.navController.navigate(R.id.action_global_followers, bundleOf("id" to 1), null, null)
        val followers = current(activity) as FollowersFragment
        // Followers arrive asynchronously; waiting for the size 2 (Bob and Cid) avoids reading the
        // list before the request has returned.
        await { followers.followersAdapter.currentList.size == 2 }

        assertEquals(R.id.followers, activity.navController.currentDestination?.id)
        // The lists are compared in order, so the rows must come back as Bob (2) then Cid (3).
        assertEquals(listOf(2, 3), followers.followersAdapter.currentList.map { it.userId })
    }

    @Test
    fun followingCounterListsTheAccountsTheUserFollows() {
        val activity = openLandingAsAnn()
        activity.navController.navigate(R.id.action_global_following, bundleOf("id" to 1), null, null)
        val following = current(activity) as FollowingFragment
        // followingAdapter is nullable; the safe call makes the condition false, not a crash,
        // while it is still null.
        await { following.followingAdapter?.itemCount == 1 }

        assertEquals(R.id.following, activity.navController.currentDestination?.id)
        // Ann follows only Cid (3).
        assertEquals(listOf(3), following.followingAdapter!!.users.map { it.userId })
        // the row's avatar, the placeholder circle-cropped by Glide, keeps an avatar's size
        val avatar = following.requireView().findViewById<ImageView>(R.id.image_profile)
        // Polls for up to ten seconds, moving the main looper's clock 20 ms at a time so delayed
        // image work runs, until the avatar holds a bitmap and has finished layout.
        val end = System.currentTimeMillis() + 10000
        while (!(avatar.drawable is BitmapDrawable && !avatar.isLayoutRequested) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(avatar.drawable is BitmapDrawable)
        // The bound is 100 dp turned into pixels: at density 2 the avatar must be under 200 px
        // tall. The message prints the drawn size on failure.
        assertTrue("avatar drawn ${avatar.width}x${avatar.height}", avatar.height < 100 * avatar.resources.displayMetrics.density)

        // the toolbar's image opens the suggestions
        assertShownWithSize(following.requireView().findViewById<View>(R.id.logo_image))
        tapWord(following.requireView(), "Suggestions")
        // Robolectric records the started activity instead of running it, and nextStartedActivity
        // returns that intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserSuggestionsActivity::class.java.name, next.component?.className)
        // The extra is read with a default of false, so the assertion fails when the extra is
        // absent.
        assertTrue(next.getBooleanExtra("fromFollowingsScreen", false))
    }

    /** Billing answers unpaid, so no one subscribes: the list is empty and, with no next page, it stops asking. */
    @Test
    fun subscribersCounterOpensAnEmptyListThatStopsLoading() {
        val activity = openLandingAsAnn()
        activity.navController.navigate(R.id.action_global_subscribers, bundleOf("id" to 1), null, null)
        val subscribers = current(activity) as SubscribersFragment
        // An empty list gives no item count to wait for, so this waits only for an adapter to be
        // set.
        await { subscribers.binding.subscribersList.adapter != null }

        assertEquals(R.id.subscribers, activity.navController.currentDestination?.id)
        assertEquals(0, subscribers.binding.subscribersList.adapter!!.itemCount)
        // autoLoad false shows paging has stopped asking for more.
        assertFalse(subscribers.autoLoad)
    }

    /** Ann (1) is followed by Bob (2) and Cid (3) and follows Cid. */
    private fun openLandingAsAnn(): LandingContainer {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        // The first account follows the second.
        backend.follow("bob@example.test", "ann@example.test")
        backend.follow("cid@example.test", "ann@example.test")
        backend.follow("ann@example.test", "cid@example.test")
        // Signs in before the activity is built, so the landing screen starts with Ann signed in.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        // Runs the work queued during setup, so the start destination is in place before a test
        // navigates.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun current(activity: LandingContainer): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's primary navigation fragment hosts the graph, and its child manager's
        // primary fragment is the current destination. Either !! throws if none is set yet.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Checks done every 20 ms for up to ten seconds, draining the main looper each round. On
     * timeout it returns silently, and the assertions after it report the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
