/*
 * Each test adds Ann, logs her in, opens the landing activity, switches its bottom navigation to
 * discover and calls showSearchContent to reach the DiscoverTabContentFragment whose pager holds
 * the top, people and tags tabs. Data the tabs load on opening is added before openSearch; search
 * text is set on the view model after it. The backend answers on its own threads, so waitFor and
 * firstRow let the main looper run in bounded steps until rows arrive or layout places them, and
 * the assertions after them report any shortfall.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.assertShownWithSize
import app.discover.tagstab.callbacks.TagsTabAdapterObserver
import com.selrevel.refactor.discover.tagstab.TagsTabFragment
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

/** The search tabs of the discover home: top posts, people and tags, each filled from the backend as the user types. */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchTabsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own started backend,
     * and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Adds Ann itself, so the tests add only other accounts.
     */
    private fun openSearch(): DiscoverTabContentFragment {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // The login happens before the activity is built.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        // Runs the work queued during setup before the preference is written.
        shadowOf(Looper.getMainLooper()).idle()
        // commit writes synchronously, so the flag is stored before the discover tab is selected
        // below and its fragments are created.
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host is the activity's primary navigation fragment, and its child manager's
        // primary fragment is the current destination; the !! or the cast throws if the discover
        // home is not showing.
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        // Only after the looper idles is the search content's fragment transaction committed;
        // single() then throws if there is no such fragment or more than one.
        home.showSearchContent()
        shadowOf(Looper.getMainLooper()).idle()
        return home.childFragmentManager.fragments.filterIsInstance<DiscoverTabContentFragment>().single()
    }

    /**
     * Returns quietly on timeout, so the caller's own assertion reports the missing rows; a null
     * adapter counts as zero rows.
     */
    private fun waitFor(list: RecyclerView, count: Int) {
        val end = System.currentTimeMillis() + 10000
        while ((list.adapter?.itemCount ?: 0) < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    /** The list's first row, once the screen has laid it out (frames pass, bounded). */
    private fun firstRow(list: RecyclerView): View {
        var frames = 0
        // Post-increment allows frames 0 to 99: at most 100 steps of 20 ms, about 2 s of looper
        // time, after which the !! below throws.
        while (list.findViewHolderForAdapterPosition(0) == null && frames++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theTopTabShowsTheDiscoverPosts() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "First light")
        backend.addPost("bob@example.test", "Second light")
        val search = openSearch()
        val grid = search.childFragmentManager.fragments.filterIsInstance<DiscoverTabGridPostFragment>().single()
        // waitFor only ensures at least two rows; the assertion below pins exactly two.
        waitFor(grid.binding.feedList.getRecyclerView(), 2)

        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun typingANameMovesToPeopleAndListsTheMatchingUsers() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Carol", "carol@example.test", "secret")
        val search = openSearch()

        // Set on the view model as typing would; "bo" matches Bob but neither Ann nor Carol, and
        // the pager is expected to have moved to index 1, the people tab.
        search.viewModel.searchInput.value = "bo"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, search.binding.feedPager.currentItem)
        val people = search.childFragmentManager.fragments.filterIsInstance<UserTabFragment>().single()
        val list = people.binding.loadingList.getRecyclerView()
        waitFor(list, 1)

        assertEquals(1, list.adapter!!.itemCount)
        val first = firstRow(list)
        assertShownWithSize(first)
        assertEquals("Bob", first.findViewById<TextView>(R.id.text_name).text.toString())
    }

    @Test
    fun theTagsTabListsTheHashtagsThatStartWithTheSearch() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "Evening #music and #museum")
        backend.addPost("bob@example.test", "More #music")
        val search = openSearch()

        // Selects the tags tab, index 2, before the search text is set.
        search.binding.tabLayout.getTabAt(2)!!.select()
        // "mus" starts both #music and #museum; #music is in two posts yet expected once, so two
        // rows, #museum first.
        search.viewModel.searchInput.value = "mus"
        shadowOf(Looper.getMainLooper()).idle()
        val tags = search.childFragmentManager.fragments.filterIsInstance<TagsTabFragment>().single()
        val list = tags.binding.tagsList.getRecyclerView()
        waitFor(list, 2)

        val first = firstRow(list)
        assertShownWithSize(first)
        assertEquals("#museum", first.findViewById<TextView>(R.id.tag_name).text.toString())
        assertEquals(2, list.adapter!!.itemCount)

        // a further page of tags is announced to the list as rows added after the two shown
        val inserted = mutableListOf<Pair<Int, Int>>()
        // Registered only after the first two rows are shown, so it records just the insertion
        // that follows.
        tags.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // A one-tag page, reusing the first tag, is handed to the observer as the next page; the
        // expected (2, 1) means one row appended after the two shown, even though the tag repeats
        // one already listed.
        TagsTabAdapterObserver(tags).onChanged(listOf(tags.adapter.tags[0]))
        assertEquals(listOf(2 to 1), inserted)
    }
}
