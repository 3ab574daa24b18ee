/*
 * Checks the profile screen inside LandingContainer against the backend. It covers following and
 * then unfollowing another user, opening their stories from the ringed picture, and which follow
 * controls show on others' profiles versus one's own. Tests either start the activity with
 * "to_profile" and "user_id" extras or reach a profile by clicking a post header's avatar in the
 * main feed. profile looks up the current destination in the nested navigation host and yields
 * null until that is a ProfileFragment, so await can keep polling while navigation is still under
 * way.
 */
package com.selrevel.refactor.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.customviews.CustomViewFeedHeader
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

/**
 * A profile opened from a post's avatar shows Follow alone or Unfollow alone as the follow check answers; one's own
 * profile (the Profile tab) shows no Unfollow, Subscribe or Unblock user. Follow is recorded and turns into Unfollow;
 * Unfollow takes it back.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFollowTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun followThenUnfollowAnotherUser() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Signs Ann in through the repository before the activity starts, so the profile is opened
        // as she sees it.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // With "to_profile" set, the landing opens on the profile of user_id 2, which is Bob, the
        // second account added.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // Bob's profile is loaded and the follow check has answered
        await { profile(activity)?.let { it.profileViewModel.userName == "Bob" && it.profileViewModel.followCheck.value != null } == true }
        val profile = profile(activity)!!

        assertShownWithSize(profile.binding.buttonFollow)
        // performClick runs the button's click listener as a tap would.
        profile.binding.buttonFollow.performClick()
        // The hidden button becomes INVISIBLE, not GONE, so it keeps its space. The wait checks
        // that both buttons have swapped before the backend is asked.
        await { profile.binding.buttonFollow.visibility == View.INVISIBLE && profile.binding.buttonUnfollow.visibility == View.VISIBLE }
        // follows(a, b) asks whether the backend now records a following b, which shows the click
        // reached the server and not only the UI.
        assertTrue(backend.follows("ann@example.test", "bob@example.test"))
        assertEquals(View.INVISIBLE, profile.binding.buttonFollow.visibility)
        assertEquals(View.VISIBLE, profile.binding.buttonUnfollow.visibility)

        assertShownWithSize(profile.binding.buttonUnfollow)
        profile.binding.buttonUnfollow.performClick()
        await { profile.binding.buttonFollow.visibility == View.VISIBLE && profile.binding.buttonUnfollow.visibility == View.INVISIBLE }
        // The unfollow is checked on the server too.
        assertFalse(backend.follows("ann@example.test", "bob@example.test"))
        assertEquals(View.VISIBLE, profile.binding.buttonFollow.visibility)
    }

    @Test
    fun aUsersStoriesRingTheirPictureWhichOpensThem() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // One story for Bob is what rings his picture here.
        backend.addStory("bob@example.test")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // Waits until the profile is Bob's and the border view is on screen. isShown stays false
        // while any ancestor is hidden.
        await { profile(activity)?.let { it.profileViewModel.userName == "Bob" && it.binding.borderProfile.isShown } == true }
        val profile = profile(activity)!!
        assertTrue(profile.binding.borderProfile.isShown)

        assertShownWithSize(profile.binding.imageProfile)
        profile.binding.imageProfile.performClick()
        // Robolectric records the started activity instead of running it. nextStartedActivity may
        // return null, hence the safe calls.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(StoriesViewerActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun profileShowsFollowOrUnfollowAsCheckedAndOwnProfileHidesOthersControls() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cy", "cy@example.test", "secret")
        // The posts give the feed one header per author, each with an avatar to click.
        backend.addPost("bob@example.test", "Hello from Bob")
        backend.addPost("cy@example.test", "Cy's first post")
        // Ann follows Bob but not Cy, which gives one profile of each kind.
        backend.follow("ann@example.test", "bob@example.test")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        // Holds the main feed fragment. The loop later compares against it by identity to see that
        // back has returned to it.
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as MainFeedFragment

        // Cy is visited first, as not followed, and then Bob, as followed.
        for ((name, following) in listOf("Cy" to false, "Bob" to true)) {
            await { avatarOn(feed, name) != null }
            avatarOn(feed, name)!!.performClick()
            await { profile(activity)?.let { it.profileViewModel.userName == name && it.profileViewModel.followCheck.value != null } == true }
            val profile = profile(activity)!!
            // The name serves as the message, so a failure says which profile it was. Exactly one
            // of Follow and Unfollow is expected on screen.
            assertEquals(name, !following, profile.binding.buttonFollow.isShown)
            assertEquals(name, following, profile.binding.buttonUnfollow.isShown)
            assertShownWithSize(profile.binding.imageProfile)
            // Back returns to the feed. Waiting for that same fragment instance makes the next
            // avatar search run on the live list.
            activity.onBackPressedDispatcher.onBackPressed()
            await { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment === feed }
        }

        // The bottom navigation's profile item opens Ann's own profile.
        activity.landingView.getBinding().bottomNavigation.findViewById<View>(R.id.navigation_profile).performClick()
        // The followers text and the follow check answer show the profile has bound its data, so
        // the hidden-control checks run after loading and not before.
        await { profile(activity)?.let { it.profileViewModel.userName == "Ann" && it.binding.textFollowers.text.isNotEmpty() && it.profileViewModel.followCheck.value != null } == true }
        val own = profile(activity)!!
        for (view in listOf(own.binding.buttonUnfollow, own.binding.buttonSubscribe, own.binding.unblockUser)) {
            assertFalse(view.isShown)
        }
        assertShownWithSize(own.binding.profileToolbar.toolBarLoveContainer)
    }

    /**
     * Finds the avatar of the feed post whose header shows name. It scrolls to each position in
     * turn and idles, so the RecyclerView lays that row out, then scans the attached children for
     * a header with matching name text. Only attached rows can be searched, which is why it
     * scrolls. It returns the header's badge image, or null when no row matches, and leaves await
     * to try again.
     */
    private fun avatarOn(feed: MainFeedFragment, name: String): View? {
        val list = feed.binding.feedList
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CustomViewFeedHeader>(R.id.header) }
                .firstOrNull { it.binding.nameText.text.toString() == name }?.let { return it.binding.badgeImage }
        }
        return null
    }

    /**
     * The safe cast yields null while another destination is current.
     */
    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    /**
     * Checks done every 20 ms for up to ten seconds, draining the main looper each round. On
     * timeout it returns silently, and the assertions after it catch the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
