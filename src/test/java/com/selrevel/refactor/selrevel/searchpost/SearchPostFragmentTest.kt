/*
 * Logs an account in, opens LandingContainer, switches the bottom navigation to Discover with
 * dynamic search off, and taps the first grid tile to reach SearchPostFragment.
 * openListFromTheFirstTile seeds two posts by the second account. Each test can add more through
 * morePosts before the login and the activity start. row() scrolls the list and waits for the
 * holder, because RecyclerView binds only rows near the visible area. The tests check row order, a
 * like, the sound toggle of a video row's player, and the removal of a deleted row.
 */
package com.selrevel.refactor.selrevel.searchpost

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.discover.click.DiscoverPostViewHolder
import app.discover.click.PostViewHolder
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** A post tile of the discover grid opens SearchPostFragment: that post first, then the backend's other posts. */
@RunWith(RobolectricTestRunner::class)
class SearchPostFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun tappingADiscoverPostListsItFirstThenTheOthers() {
        val list = openListFromTheFirstTile()

        // There are three items but only two posts: the posts sit at positions 1 and 2, and
        // position 0 is not checked here.
        assertEquals(3, list.adapter.itemCount)
        val first = row(list, 1)
        assertEquals("Bob", first.usernameText.text.toString())
        assertEquals("First light", first.captionText.text.toString())
        val second = row(list, 2)
        assertEquals("Second light", second.captionText.text.toString())
    }

    @Test
    fun theLikeIconLikesThePostAndCountsIt() {
        val list = openListFromTheFirstTile()
        val first = row(list, 1)
        // Waits for the count to bind as "0", so the click starts from a known value.
        await { first.likeQtyView.text.toString() == "0" }

        first.likeIcon.performClick()

        // The count is read straight after the click, without idling. The backend's copy of the
        // like is then awaited separately.
        assertEquals("1", first.likeQtyView.text.toString())
        await { backend.likesPost("ann@example.test", 1) }
        assertTrue(backend.likesPost("ann@example.test", 1))
    }

    @Test
    fun theSoundIconOfAVideoPostTurnsItsPlayerUp() {
        val list = openListFromTheFirstTile {
            backend.addAccount("Cy", "cy@example.test", "secret")
            backend.addVideoPost("cy@example.test", "A clip")
        }
        // the newest post, Cy's clip, comes right after the tapped one; even rows play on the first player
        val clip = row(list, 2)
        assertEquals("A clip", clip.captionText.text.toString())
        assertEquals(View.VISIBLE, clip.postVideo.visibility)
        // The even row's video view is bound to the adapter's first player.
        assertSame(list.adapter.player1, clip.postVideo.player)
        // Starts muted.
        assertEquals(0f, list.adapter.player1.volume)

        assertShownWithSize(clip.postSound)
        clip.postSound.performClick()

        assertEquals(1f, list.adapter.player1.volume)
        // The sound choice is also stored in preferences.
        assertTrue(ApplicationState.instance.preferences.isMediaSoundEnabled)
    }

    @Test
    fun deletingHerPostTakesItsRowAwayAndKeepsTheOthers() {
        val list = openListFromTheFirstTile {
            backend.addPost("bob@example.test", "Third light")
            backend.addPost("ann@example.test", "Mine")
        }
        // Ann's post, the newest, comes right after the tapped one, then Bob's others, newest first
        assertEquals("Mine", row(list, 2).captionText.text.toString())

        // what her post's Delete menu item does, then "Yes" in the dialog it asks with
        list.onDeletePost(list.adapter.posts[1].id)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Five items before the delete, four after: only the deleted row left.
        assertEquals(4, list.adapter.itemCount)
        assertEquals("Third light", row(list, 2).captionText.text.toString())
        assertEquals("Second light", row(list, 3).captionText.text.toString())
    }

    /** Ann opens Discover (dynamic search off) and taps the grid's first tile, Bob's "First light" (the oldest post). */
    private fun openListFromTheFirstTile(morePosts: () -> Unit = {}): SearchPostFragment {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "First light")
        backend.addPost("bob@example.test", "Second light")
        morePosts()
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        idle()
        // commit writes the flag synchronously, so it is in place before Discover is selected.
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", false).commit()
        // Selecting the item navigates the nav host to Discover.
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val discover = host.primaryNavigationFragment as DiscoverFragment
        val grid = discover.binding.veilList.getRecyclerView()
        // The second tile being bound shows the grid has loaded the posts.
        await { grid.findViewHolderForAdapterPosition(1) != null }

        (grid.findViewHolderForAdapterPosition(0) as DiscoverPostViewHolder).image.performClick()
        idle()

        // After the tap, the nav host's primary fragment is the post list.
        val list = host.primaryNavigationFragment as SearchPostFragment
        await { list.binding.postList.findViewHolderForAdapterPosition(1) != null }
        return list
    }

    /** The list's row at this position, scrolled into the list as a user brings it. */
    private fun row(list: SearchPostFragment, position: Int): PostViewHolder {
        // scrollToPosition only requests a layout; the await below idles the looper so the row
        // gets bound.
        list.binding.postList.scrollToPosition(position)
        await { list.binding.postList.findViewHolderForAdapterPosition(position) != null }
        // The cast fails the test if the position holds another kind of holder.
        return list.binding.postList.findViewHolderForAdapterPosition(position) as PostViewHolder
    }

    /**
     * Runs every task queued on Robolectric's main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        // Polls every 20 ms. After ten seconds it returns even if done() is still false, leaving
        // the caller's asserts to fail.
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }
}
