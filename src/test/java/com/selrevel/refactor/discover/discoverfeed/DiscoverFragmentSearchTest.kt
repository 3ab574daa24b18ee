/*
 * Seeds four accounts, logs Ann in and opens the landing screen, then writes the dynamic-search
 * preference before selecting the Discover tab, so the setting is in place when that screen is
 * built. The search bar is focused, clicked and filled. The test then waits in two stages: first
 * for the people list's adapter to hold two items, then for the list to bind a view holder at
 * position 1. Only then does it read every row's name.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.discover.usertab.UserTabFragment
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

/** On the default Discover screen (dynamic search off), focusing the search bar shows the search pages, and typing a name lists the matching people. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentSearchTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun typingANameListsTheMatchingPeople() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Bobby also contains "Bob", so two rows match, while Ann and Carol do not.
        backend.addAccount("Bobby", "bobby@example.test", "secret")
        backend.addAccount("Carol", "carol@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // commit() writes synchronously, so the preference is stored before the tab is selected.
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", false).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        val discover = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverFragment

        discover.binding.searchInput.requestFocus()
        discover.binding.searchInput.performClick()
        discover.binding.searchInput.setText("Bob")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_clicked_container).visibility)
        // single() fails on zero or several people tabs, so it also checks that exactly one is
        // attached.
        val people = discover.childFragmentManager.fragments.filterIsInstance<UserTabFragment>().single()
        val list = people.binding.loadingList.getRecyclerView()
        val end = System.currentTimeMillis() + 10000
        // idleFor moves the looper clock 500 ms per round, so delayed posts run as well; the loop
        // ends at two items or after 10 s of wall time.
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        var frames = 0
        // A filled adapter does not mean its rows are laid out yet, so this allows up to 100
        // frames of 20 ms for position 1 to be bound.
        while (list.findViewHolderForAdapterPosition(1) == null && frames++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertShownWithSize(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_name).text.toString()
        }
        // The names are read in adapter order, so this checks both the matches and their order.
        assertEquals(listOf("Bob", "Bobby"), names)
    }
}
