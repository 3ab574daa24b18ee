/*
 * Opens LandingContainer with the to_profile and user_id extras as a logged-in account, then
 * inspects ProfileFragment and its UserPostFragment tab. The fragments sit two
 * primaryNavigationFragment levels deep and appear only after the main looper runs posted work. So
 * each poll walks the tree again through a local function. Every wait stops when the expected view
 * state shows or after ten seconds, and the assertions then report whatever state was reached. The
 * second test also swipes the header and checks the laid-out size of the first grid tile.
 */
package com.selrevel.refactor.selrevel.profile.userpost

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.swipeUp
import com.selrevel.ui.adapter.ProfileAdapter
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
 * Another user's profile opens on its posts tab, which lists the user's posts; without posts it opens on its
 * exclusive-posts tab, which with none published tells so.
 */
@RunWith(RobolectricTestRunner::class)
class UserPostFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theExclusiveTabOfAProfileWithoutExclusivePostsShowsItsEmptyState() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // The second account is the profile opened below through user_id 2.
        backend.addAccount("Bob", "bob@example.test", "secret")
        // The login must finish before the activity is built, so that the screen starts with a
        // session.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // This re-resolves the tab on each call and returns null until both ProfileFragment and
        // its UserPostFragment child exist.
        fun tab() = (activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<UserPostFragment>()?.firstOrNull()
        val end = System.currentTimeMillis() + 10000
        // Waits for the first empty-state block to become visible, idling the looper every 20 ms.
        while (tab()?.view?.findViewById<View>(R.id.cl_empty_state_1)?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val page = tab()!!.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_empty_state_1).visibility)
        assertEquals(activity.getString(R.string.exclusive_profile_empty_state_premium_title),
            page.findViewById<TextView>(R.id.tv_title_empty_state_1).text.toString())
        // Only the first empty-state block shows; the second stays hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.cl_empty_state_2).visibility)
    }

    @Test
    fun anotherUsersProfileOpensOnItsPostsTabListingTheirPost() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cy", "cy@example.test", "secret")
        // This is the only post on the backend, so the profile of the third account should list
        // exactly this caption.
        backend.addPost("cy@example.test", "Cy's first post")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 3)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        fun profile() = activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment
        // the tab on show is the posts tab, once it has listed a post
        fun posts() = profile()?.let { p -> (p.binding.viewPager.adapter as? ProfileAdapter)?.takeIf { p.binding.tabLayout.tabCount > 0 } }
            ?.userPostFragment as? UserPostFragment
        val end = System.currentTimeMillis() + 10000
        // runCatching turns any exception from reading the adapter before it is ready into a count
        // of 0, so the loop keeps waiting instead of failing.
        while (posts()?.let { it.isResumed && runCatching { it.adapter.itemCount }.getOrDefault(0) > 0 } != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val tab = posts()!!
        // Pager page 0 is the posts tab the profile opened on.
        assertEquals(0, profile()!!.binding.viewPager.currentItem)
        assertEquals(listOf("Cy's first post"), runCatching { tab.adapter.posts.map { it.attributes.caption } }.getOrDefault(emptyList()))
        // the profile's header scrolls away under a finger's swipe, bringing the tab's tiles into sight
        swipeUp(profile()!!.binding.appbar)
        // Returns the first tile's image view once it is shown with a non-zero size.
        val tile = assertShownWithSize { tab.binding.recycler.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.image) }
        // the post's picture fills its tile, a square as wide as the grid's column (a third of the grid)
        assertEquals(listOf((tile.parent as View).width, tile.width), listOf(tile.width, tile.height))
        // A 1 px tolerance absorbs rounding; for example, a 1080 px recycler gives 360 px tiles.
        assertEquals(tab.binding.recycler.width / 3.0, tile.width.toDouble(), 1.0)
    }
}
