/*
 * Each test seeds accounts and content, then openTheDiscoverTab logs Ann in, opens the landing
 * screen and selects Discover. Dynamic search is turned off before the tab is picked, and the
 * helper waits for the grid adapter to reach the expected count. The tests then check the
 * adapter's items as (type, id) pairs and make sure tiles are shown. One test taps a flick and
 * follows in-app navigation. Another taps a room, which starts a deep-link intent, and the test
 * replays that intent in a rooms activity it builds itself.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.discover.DiscoverUsersViewHolder
import app.discover.MisabexViewHolder
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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
import java.time.Duration

/** The Discover tab's default screen (dynamic search off): the grid of the backend's discover posts, flicks, episodes and rooms, and its category chips. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun tappingDiscoverShowsTheDiscoverPosts() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "First light")
        backend.addPost("bob@example.test", "Second light")
        backend.addDiscoverCategory("Music")
        // Waits for the two seeded posts.
        val (_, discover) = openTheDiscoverTab(2)
        // The fragment's adapter and the veil list's recycler adapter both report 2, so the list
        // is bound to the filled adapter.
        assertEquals(2, discover.adapter!!.itemCount)
        assertEquals(2, discover.binding.veilList.getRecyclerView().adapter!!.itemCount)
        // the category row: the fixed episodes chip, then one chip per category
        assertEquals(2, discover.binding.bottomBar.childCount)
    }

    @Test
    fun theGridShowsBobsFlickInATallTileThatOpensIt() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "First light")
        // The returned id is kept because the expected pair for the flick is built from it.
        val flick = backend.addMisabexVideo("bob@example.test", "Sunset")
        backend.addEpisode("bob@example.test", "Pilot", 0)
        val (activity, discover) = openTheDiscoverTab(3)
        // Each item is mapped to a (type, id) pair in grid order, so this checks the content and
        // its position together.
        assertEquals(listOf("post" to "1", "misabex" to flick.toString(), "plus" to "1"),
            discover.adapter!!.items.map { (it as DiscoverResponseData).type to it.id })
        val grid = discover.binding.veilList.getRecyclerView()
        // The helper gets a lookup lambda rather than a view, so the view holder at that position
        // is read inside the helper.
        val post = assertShownWithSize { grid.findViewHolderForAdapterPosition(0)?.itemView }
        val tile = assertShownWithSize { grid.findViewHolderForAdapterPosition(1)?.itemView }
        // a flick's tile takes two rows of the grid
        assertEquals(2 * post.height, tile.height)
        // The flick's row is bound by a MisabexViewHolder, and its image is the tap target.
        val picture = (grid.getChildViewHolder(tile) as MisabexViewHolder).image
        assertShownWithSize(picture)
        picture.performClick()
        // The idle runs the navigation the click queued before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.misabexFeedFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theGridShowsTheRoomsAndATapPreviewsOne() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addRoom("", "jazz-club")
        backend.addExclusiveRoom("bob@example.test", "vip-lounge", "Late set", 10)
        val (activity, discover) = openTheDiscoverTab(2)
        // The rooms come in reverse seeding order: the exclusive room, added second, carries id 2
        // and comes first.
        assertEquals(listOf("direct_voice" to "2", "direct_voice" to "1"),
            discover.adapter!!.items.map { (it as DiscoverResponseData).type to it.id })
        val grid = discover.binding.veilList.getRecyclerView()
        val tile = assertShownWithSize { grid.findViewHolderForAdapterPosition(1)?.itemView }
        val picture = (grid.getChildViewHolder(tile) as DiscoverUsersViewHolder).image
        assertShownWithSize(picture)
        picture.performClick()
        // A room tap starts a VIEW intent with a deep link instead of navigating inside the
        // landing screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("selrevel://dv?previewRoom=jazz-club", started.dataString)
        // the link opens the rooms screen, which goes to the room: jazz-club is open to Ann, so into it
        assertEquals(IxneNorActivity::class.java.name,
            activity.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
        // The rooms activity is built from the started intent, as the system would launch it.
        val rooms = Robolectric.buildActivity(IxneNorActivity::class.java, started).setup().get()
        val host = rooms.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val end = System.currentTimeMillis() + 10000
        // The room is looked up through the backend, so the test polls for up to 10 s until
        // navigation reaches the room screen.
        while (host.navController.currentDestination?.id != R.id.lantaRenWithServiceFragment && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(R.id.lantaRenWithServiceFragment, host.navController.currentDestination?.id)
        assertEquals("jazz-club", rooms.roomViewModel.currentText)
    }

    /**
     * Logs in as Ann, opens the landing screen with dynamic search off and taps the Discover tab, then waits (at most
     * 10 s) for the discover grid to hold [items] items. Returns the landing screen and the discover screen.
     */
    private fun openTheDiscoverTab(items: Int): Pair<LandingContainer, DiscoverFragment> {
        // Ann is logged in before the landing screen is built, so it opens with her session.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The preference is committed synchronously before the tab is selected.
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", false).commit()

        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()

        // The outer primary fragment is the nav host, and its primary child is the Discover
        // screen.
        val discover = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverFragment
        val end = System.currentTimeMillis() + 10000
        // A missing adapter counts as 0 items; the loop ends at items or after 10 s and does not
        // fail, so callers assert the count.
        while ((discover.adapter?.itemCount ?: 0) < items && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        return activity to discover
    }
}
