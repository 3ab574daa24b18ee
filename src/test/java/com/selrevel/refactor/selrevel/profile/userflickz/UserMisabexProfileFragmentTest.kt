package com.selrevel.refactor.selrevel.profile.userflickz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment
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
 * The profile's misabex tab on one's own profile: with none published, the tab shows the own empty state
 * (its empty-state include) in place of the grid. On another user's profile it lists that user's flicks, newest
 * first, and a tap on one opens it in the flicks feed; its posts and flicks are listed again each time their tabs are
 * shown again after the user looked at the other tabs.
 */
@RunWith(RobolectricTestRunner::class)
class UserMisabexProfileFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun ownProfileWithNoMisabexShowsTheOwnEmptyState() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val activity = openProfileAsAnn(1)
        // One's own tabs are always shown: posts, then misabex.
        await { (profile(activity)?.binding?.tabLayout?.tabCount ?: 0) > 1 }
        profile(activity)!!.binding.tabLayout.getTabAt(1)!!.select()
        await { misabex(activity)?.view?.findViewById<View>(R.id.cl_empty_state_1)?.visibility == View.VISIBLE }

        val view = misabex(activity)!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cl_empty_state_1).visibility)
        assertEquals(activity.getString(R.string.empty_category_title), view.findViewById<TextView>(R.id.tv_title_empty_state_1).text.toString())
        assertEquals(View.INVISIBLE, misabex(activity)!!.binding().recyclerList.visibility)
    }

    @Test
    fun anotherUsersFlicksTabListsTheirFlicksAndATapOpensOne() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addMisabexVideo("bob@example.test", "Bob's first flick")
        val newest = backend.addMisabexVideo("bob@example.test", "Bob's second flick")
        val activity = openProfileAsAnn(2)
        await { profile(activity)?.profileViewModel?.tabsCache?.get("MISABEX") != null && profile(activity)!!.binding.tabLayout.tabCount > 0 }
        // Bob's Flicks tab, a user's tap on it
        val tab = assertShownWithSize { profile(activity)!!.binding.tabLayout.getTabAt(profile(activity)!!.profileViewModel.tabsCache["MISABEX"]!!.first)?.view }
        tab.performClick()
        await { (misabex(activity)?.takeIf { it.isAdapterReady.get() }?.adapter?.itemCount ?: 0) >= 2 }

        val flicks = misabex(activity)!!
        assertEquals(listOf(newest, newest - 1), flicks.adapter.items.map { it.id })
        // the profile's header scrolls away under a finger's swipe, bringing the tab's tiles into sight
        swipeUp(profile(activity)!!.binding.appbar)
        val tile = assertShownWithSize { flicks.binding().recyclerList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.image) }
        // the flick's picture fills its tile, as wide as the grid's column (a third of the grid), in the flick's shape (9:16)
        assertEquals(flicks.binding().recyclerList.width / 3.0, tile.width.toDouble(), 1.0)
        assertEquals(tile.width * 16 / 9.0, tile.height.toDouble(), 1.0)
        tile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.misabexFeedFragment, activity.navController.currentDestination?.id)
        assertEquals(newest.toString(), activity.navController.currentBackStackEntry?.arguments?.getString("EXTRA_FLICKZID"))
    }

    @Test
    fun aProfilesPostsAndFlicksAreListedAgainWhenTheirTabsAreShownAgain() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "Hello from Bob")
        backend.addMisabexVideo("bob@example.test", "Bob's first flick")
        val newest = backend.addMisabexVideo("bob@example.test", "Bob's second flick")
        backend.addEpisode("bob@example.test", "Pilot", 0)
        val activity = openProfileAsAnn(2)
        await { profile(activity)?.profileViewModel?.tabsCache?.get("MISABEX") != null && profile(activity)!!.binding.tabLayout.tabCount > 2 }
        val tabs = profile(activity)!!.binding.tabLayout
        val posts = profile(activity)!!.profileViewModel.tabsCache["POSTS"]!!.first
        val flicks = profile(activity)!!.profileViewModel.tabsCache["MISABEX"]!!.first
        // the tab on show is the resumed one; a user taps a tab by its view
        fun tap(position: Int) = assertShownWithSize { tabs.getTabAt(position)?.view }.performClick()
        fun shownPosts() = profile(activity)?.childFragmentManager?.fragments?.filterIsInstance<UserPostFragment>()?.firstOrNull { it.isResumed }
        fun shownFlicks() = profile(activity)?.childFragmentManager?.fragments?.filterIsInstance<UserMisabexProfileFragment>()?.firstOrNull { it.isResumed }
        fun seePosts() {
            tap(posts)
            await { runCatching { shownPosts()!!.adapter.itemCount }.getOrDefault(0) > 0 }
            assertEquals(listOf("Hello from Bob"), runCatching { shownPosts()!!.adapter.posts.map { it.attributes.caption } }.getOrDefault(emptyList()))
            assertShownWithSize { shownPosts()?.binding?.recycler?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.image) }
        }
        fun seeFlicks(): View {
            tap(flicks)
            await { (shownFlicks()?.takeIf { it.isAdapterReady.get() }?.adapter?.itemCount ?: 0) >= 2 }
            assertEquals(listOf(newest, newest - 1), shownFlicks()?.takeIf { it.isAdapterReady.get() }?.adapter?.items?.map { it.id })
            return assertShownWithSize { shownFlicks()?.binding()?.recyclerList?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.image) }
        }

        tap(flicks)
        // the profile's header scrolls away under a finger's swipe, bringing the tabs' tiles into sight
        swipeUp(profile(activity)!!.binding.appbar)
        seeFlicks()
        seePosts()
        (0 until tabs.tabCount).filter { it != posts && it != flicks }.forEach { tap(it); shadowOf(Looper.getMainLooper()).idle() }
        seePosts()
        val tile = seeFlicks()
        tile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.misabexFeedFragment, activity.navController.currentDestination?.id)
        assertEquals(newest.toString(), activity.navController.currentBackStackEntry?.arguments?.getString("EXTRA_FLICKZID"))
    }

    /** Ann logs in and opens the profile of the user [userId]. */
    private fun openProfileAsAnn(userId: Int): LandingContainer {
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", userId)
        return Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
    }

    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    private fun misabex(activity: LandingContainer) =
        profile(activity)?.childFragmentManager?.fragments?.filterIsInstance<UserMisabexProfileFragment>()?.firstOrNull()

    private fun UserMisabexProfileFragment.binding() =
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.UserMisabexBinding>(requireView())!!

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
