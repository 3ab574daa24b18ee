/*
 * Each test signs in through the user repository against a backend that the test instance starts
 * and tearDown stops, then opens the landing activity on a profile. The first test seeds two
 * text-and-video posts for the second account, selects the profile's third tab, checks the grid's
 * items and order, and clicks a tile to start the post screen. The second test adds the tab
 * fragment directly with a zero count and checks the empty state. The profile and allContent
 * helpers return null until their fragments exist, so await can poll them until a condition holds
 * or ten seconds pass.
 */
package com.selrevel.ui.allcontent

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.post.PostActivity
import com.selrevel.refactor.profile.models.TabsUiModel
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.swipeUp
import com.selrevel.ui.landing.view.LandingContainer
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
 * The profile's all-content tab: the profile answer's content_count adds the tab, whose grid pages in the
 * user's published items; a tile opens its post.
 */
@RunWith(RobolectricTestRunner::class)
class AllContentTabFragmentTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend with no
     * accounts or posts left from another test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theTabShowsTheUsersContentAndATileOpensItsPost() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "A walk")
        backend.addVideoPost("bob@example.test", "A run")
        val activity = openProfile(2)
        // Bob's profile: his posts, the exclusive tab (always offered on another's profile), then all content.
        await { profile(activity)?.binding?.tabLayout?.tabCount == 3 }
        profile(activity)!!.binding.tabLayout.getTabAt(2)!!.select()
        // The condition is true only once the fragment is added, has its view and holds two items,
        // one for each post added above; a null from the safe calls counts as not done because of
        // == true.
        await { allContent(activity)?.let { it.isAdded && it.view != null && it.adapter.itemCount == 2 } == true }

        val tab = allContent(activity)!!
        // The video post, though added second, comes first in the adapter.
        assertEquals(listOf("postVideo", "post"), tab.adapter.dataList.map { (it as unnamed.ContentItem).type })
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.rvCamps)
        assertEquals(View.VISIBLE, grid.visibility)
        // A view holder for position 1 exists only after the grid has laid out that row, so the
        // test waits for it before taking its view.
        await { grid.findViewHolderForAdapterPosition(1) != null }
        val tile = grid.findViewHolderForAdapterPosition(1)!!.itemView
        // the profile's header scrolls away under a finger's swipe, bringing the tab's rows into sight
        swipeUp(profile(activity)!!.binding.appbar)
        // The tile must be on screen with a real size before the click, so the click is one a user
        // could make.
        assertShownWithSize(tile)
        tile.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PostActivity::class.java.name, started.component!!.className)
        // The tile at position 1 is the text post, and the started intent must carry post_id 1.
        assertEquals(1, started.getIntExtra("post_id", -1))
    }

    /** A tab whose count is 0 asks for no page: the empty state takes the grid's place at once. */
    @Test
    fun aTabWithNothingToShowShowsTheEmptyStateInsteadOfTheGrid() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val activity = openProfile(2)
        // The fragment reads its TabsUiModel from the arguments bundle under EXTRA_TABS_UI_MODEL;
        // a quantity of 0 is the case under test.
        val tab = AllContentTabFragment().apply {
            arguments = bundleOf(AllContentTabFragment.EXTRA_TABS_UI_MODEL to TabsUiModel(quantity = 0, userId = 2, username = "Bob"))
        }
        // commitNow adds the fragment at once, over the activity's content view, so it is attached
        // before the wait begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        await { tab.view?.findViewById<View>(R.id.cl_empty_state_1)?.visibility == View.VISIBLE }

        val view = tab.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cl_empty_state_1).visibility)
        assertEquals(activity.getString(R.string.foreign_profile_empty_state_description), view.findViewById<TextView>(R.id.tv_description_empty_state_1).text.toString())
        // The grid is INVISIBLE rather than GONE, so it keeps its place in the layout while the
        // empty state shows.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.rvCamps).visibility)
        assertEquals(0, tab.adapter.itemCount)
    }

    /**
     * Signing in before the activity is built means the landing activity starts with a logged-in
     * session; the two extras ask it to open the profile of userId.
     */
    private fun openProfile(userId: Int): LandingContainer {
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", userId)
        return Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
    }

    /**
     * Two levels of primary navigation fragment lead to the profile; the safe calls and as? give
     * null while it is not shown yet.
     */
    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    private fun allContent(activity: LandingContainer) =
        profile(activity)?.childFragmentManager?.fragments?.filterIsInstance<AllContentTabFragment>()?.firstOrNull()

    /**
     * await returns quietly on timeout, so a missed condition shows up as a failure in the
     * assertions that follow it, not here.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
