/*
 * Opens one of Ann's posts in PostActivity, whose PostFragment shows it at list position 0. The
 * tests cover sharing, the location line, redraws, a null interactions update, liking before
 * counts arrive, and video time text under another time zone. Most tests go through openAnnsPost,
 * which seeds one account and one post, logs in, builds the activity for post 1 and waits until
 * row 0 has a view holder. row() returns that holder, or null while it is not laid out. Several
 * tests reach into the fragment's postAdapter and call its tickers, observer or bind methods
 * directly rather than touching views.
 */
package com.selrevel.refactor.post

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.discover.click.PostViewHolder
import app.post.adapter.CountdownTicker
import app.post.adapter.InteractionsObserver
import app.post.adapter.ProgressTicker
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.share.ShareActivity
import com.selrevel.tapWord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.util.TimeZone

/** A post opened on its own shows in PostFragment; its share icon opens the share screen for it. */
@RunWith(RobolectricTestRunner::class)
class PostFragmentTest {

    /**
     * A new backend for each test instance, stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theShareIconOfTheShownPostOpensTheShareScreen() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "First light")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // Post 1 is the first post added to this test's fresh backend. The -1 is passed as given.
        val intent = PostActivity.createIntent(ApplicationProvider.getApplicationContext(), 1, -1)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.post_fragment_container) as PostFragment
        await { fragment.binding.list.findViewHolderForAdapterPosition(0) != null }

        // tapWord finds the word Share inside row 0's item view and taps it.
        tapWord((fragment.binding.list.findViewHolderForAdapterPosition(0) as PostViewHolder).itemView, "Share")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, started.component!!.className)
        // The share screen is expected to get the post's id, 1, and the type "post".
        assertEquals(1, started.getIntExtra("id", 0))
        assertEquals("post", started.getStringExtra("type"))
    }

    @Test
    fun aPostsLocationIsShownWithIt() {
        val fragment = openAnnsPost()
        // Changes only the adapter's in-memory copy of the post, then rebinds row 0. The backend
        // is not touched.
        fragment.postAdapter.posts[0].location = "Lisbon"
        fragment.postAdapter.notifyItemChanged(0)
        // isShown is true only when the view and every ancestor are visible and attached.
        await { row(fragment)?.locationText?.isShown == true }

        assertTrue(row(fragment)!!.locationText.isShown)
        assertEquals("Lisbon", row(fragment)!!.locationText.text.toString())
    }

    @Test
    fun theShownPostStaysWhenTheListIsRedrawn() {
        val fragment = openAnnsPost()

        // The redraw may rebind or replace the holder, so row() looks it up again instead of
        // keeping the old reference.
        fragment.postAdapter.notifyDataSetChanged()
        await { row(fragment) != null }

        assertEquals("First light", row(fragment)!!.captionText.text.toString())
    }

    @Test
    fun aPostWithNoStoredInteractionsStaysShown() {
        val fragment = openAnnsPost()
        val adapter = fragment.postAdapter

        // the interactions store answers null for a post it holds nothing of
        InteractionsObserver(row(fragment)!!, adapter.posts[0], adapter, 0).onChanged(null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(row(fragment)!!.itemView.isShown)
        assertEquals("First light", row(fragment)!!.captionText.text.toString())
    }

    @Test
    fun aPostCanBeLikedBeforeItsCountsArrive() {
        val fragment = openAnnsPost()
        val adapter = fragment.postAdapter
        // a row bound a moment ago: its like count is still empty
        val row = adapter.onCreateViewHolder(fragment.binding.list, 0) as PostViewHolder
        adapter.onBindViewHolder(row, 0)

        // The like is sent with the post's id, 1, the same id the backend check below uses.
        adapter.toggleLike(row, adapter.posts[0].id)

        // await does not fail on timeout, so the assertion after it reports a missing like.
        await { backend.likesPost("ann@example.test", 1) }
        assertTrue(backend.likesPost("ann@example.test", 1))
    }

    @Test
    fun aVideosRemainingTimeIsTheSameInEveryTimeZone() {
        val fragment = openAnnsPost()
        val adapter = fragment.postAdapter
        val row = row(fragment)!!
        // The default zone is saved and restored in finally, so later tests keep it. Asia/Kolkata
        // is UTC+05:30, so any zone offset applied to the 45 000 ms would change the minutes
        // shown.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            adapter.player1Progress = 45000
            adapter.player2Progress = 45000
            // Each ticker runs once and is then removed from mainHandler, so a repost of it cannot
            // run again before the text is read. 45 000 ms is 45 s, shown as 00:45.
            val shown = listOf(ProgressTicker(adapter.player1, row, adapter), CountdownTicker(adapter.player2, row, adapter)).map { ticker ->
                ticker.run()
                adapter.mainHandler.removeCallbacks(ticker)
                row.videoDuration.text.toString()
            }
            assertEquals(listOf("00:45", "00:45"), shown)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Shared setup for most tests: one account, one post, login, the post screen, and a wait until
     * row 0 is bound.
     */
    private fun openAnnsPost(): PostFragment {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "First light")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = PostActivity.createIntent(ApplicationProvider.getApplicationContext(), 1, -1)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.post_fragment_container) as PostFragment
        await { row(fragment) != null }
        return fragment
    }

    /**
     * The nullable cast lets null through while position 0 has no holder yet. A holder of another
     * type still throws.
     */
    private fun row(fragment: PostFragment) = fragment.binding.list.findViewHolderForAdapterPosition(0) as PostViewHolder?

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
