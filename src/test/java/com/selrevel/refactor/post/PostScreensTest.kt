/*
 * Covers the interaction lists a post's owner opens from its counts, and post and episode links
 * that arrive as push data. The first two tests open a post in PostActivity and wait for its like
 * or love count to show the seeded figure. They then click a count label and build
 * InteractionsActivity from the captured intent, read the matching tab fragment's adapter, and
 * check that its first row is laid out. The push tests open a live room through LiveRoomFixture
 * and give handlePushData a map whose uri names the target. They check the started intent and, for
 * a post, the detail screen's list. Here await asserts its condition at the end, so a timeout
 * fails at the call.
 */
package com.selrevel.refactor.post

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.discover.click.PostViewHolder
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.ixnenor.lantaren.LiveRoomFixture
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity
import com.selrevel.refactor.selrevel.interactions.fragments.TabLikesFragment
import com.selrevel.refactor.selrevel.interactions.fragments.TabLovesFragment
import com.selrevel.refactor.selrevel.interactions.fragments.TabViewsFragment
import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment
import com.selrevel.ui.postdetails.view.PostDetailContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.backend.BackendStandIn

/** A post's owner sees who liked, loved and viewed it; a post link pushed into the app opens the post on its own. */
@RunWith(RobolectricTestRunner::class)
class PostScreensTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls for up to 10 000 ms with a looper idle and a 20 ms sleep each round, then asserts the
     * condition one last time.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The list lays out its first row where the screen shows it: lets frames pass (bounded) until it has one. */
    private fun assertFirstRowShown(list: RecyclerView) {
        // Up to 100 rounds of 20 ms looper time, about 2 s of scheduled time. On failure the
        // message gives the list's drawn size, for example 0x0 when it never got room to lay out.
        var frames = 0
        while (list.childCount == 0 && frames++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertShownWithSize(list.getChildAt(0) ?: throw AssertionError("no row laid out; the list is drawn ${list.width}x${list.height}"))
    }

    @Test
    fun theOwnerTapsTheLikesCountAndSeesWhoLiked() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("ann@example.test", "First light")
        // Bob's like makes the expected like count 1.
        backend.likePost("bob@example.test", 1)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = PostActivity.createIntent(ApplicationProvider.getApplicationContext(), 1, -1)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.post_fragment_container) as PostFragment
        // Waits until row 0 is bound and shows the like count 1, so the label click below reaches
        // a loaded row.
        await { (fragment.binding.list.findViewHolderForAdapterPosition(0) as PostViewHolder?)?.likeQtyView?.text?.toString() == "1" }

        (fragment.binding.list.findViewHolderForAdapterPosition(0) as PostViewHolder).likesLabelView.performClick()

        // The click only records the intent. InteractionsActivity is then built from it by hand.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InteractionsActivity::class.java.name, started.component!!.className)
        val interactions = Robolectric.buildActivity(InteractionsActivity::class.java, started).setup().get()
        // single() fails unless exactly one TabLikesFragment is attached.
        val likes = interactions.supportFragmentManager.fragments.filterIsInstance<TabLikesFragment>().single()
        await { likes.adapter.itemCount == 1 }
        assertEquals("Bob", likes.adapter.likeUsers.single().name)
        assertFirstRowShown(likes.binding.recyclerviewLike)
    }

    @Test
    fun theOwnerOfAVideoSeesWhoLovedAndWhoViewedIt() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        backend.addVideoPost("ann@example.test", "Waves")
        // The third argument, 5, is the figure the row's love count is expected to show, while the
        // lovers list is expected to hold one user.
        backend.lovePost("bob@example.test", 1, 5)
        // Two viewers, Bob and Cid, so the views list below should hold two users.
        backend.viewPost("bob@example.test", 1)
        backend.viewPost("cid@example.test", 1)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = PostActivity.createIntent(ApplicationProvider.getApplicationContext(), 1, -1)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.post_fragment_container) as PostFragment
        // Returns null while position 0 has no holder, so the wait below can keep polling.
        fun row() = fragment.binding.list.findViewHolderForAdapterPosition(0) as PostViewHolder?
        await { row()?.loveQtyView?.text?.toString() == "5" }

        row()!!.loveQtyTagView.performClick()
        // Each started intent is taken right away, so the next nextStartedActivity returns the one
        // for the views label.
        val loves = Robolectric.buildActivity(InteractionsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val lovers = loves.supportFragmentManager.fragments.filterIsInstance<TabLovesFragment>().single()
        await { lovers.adapter!!.itemCount == 1 }
        assertEquals("Bob", lovers.adapter!!.loveUsers.single().name)
        assertFirstRowShown(lovers.binding.recyclerviewLove)

        row()!!.viewsLabelView.performClick()
        val views = Robolectric.buildActivity(InteractionsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val viewers = views.supportFragmentManager.fragments.filterIsInstance<TabViewsFragment>().single()
        await { viewers.adapter!!.itemCount == 2 }
        // Sorted so the check does not depend on the order the backend returns viewers.
        assertEquals(listOf("Bob", "Cid"), viewers.adapter!!.users.map { it.name }.sorted())
        assertFirstRowShown(viewers.binding.recyclerviewviews)
    }

    @Test
    fun aPushedPostLinkOpensThePostDetail() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addPost("bob@example.test", "First light")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        // The fixture opens Bob's room as Ann, so the push arrives while a live room is on screen.
        val room = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // as a device does, starting a screen that the manifest does not declare fails
        shadowOf(app).checkActivities(true)

        // The uri's id=1 is expected to come out as the int extra post_id on a PostDetailContainer
        // intent.
        room.activity.handlePushData(mapOf("uri" to "selrevel://post?id=1"))

        val started = shadowOf(room.activity).nextStartedActivity
        assertEquals(PostDetailContainer::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("post_id", 0))
        val detail = Robolectric.buildActivity(PostDetailContainer::class.java, started).setup().get()
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_post_detail)!!
        // Collects the captions of the laid-out rows of SearchPostFragment's postList. It gives an
        // empty list while the primary fragment is another type or the list has no adapter, and
        // mapNotNull skips positions with no matching holder.
        fun captions() = (host.childFragmentManager.primaryNavigationFragment as? SearchPostFragment)?.binding?.postList?.let { list ->
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { (list.findViewHolderForAdapterPosition(it) as? PostViewHolder)?.captionText?.text?.toString() }
        } ?: emptyList()
        await { "First light" in captions() }
    }

    @Test
    fun aPushedEpisodeLinkWithItsAuthorOpensTheEpisode() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        val room = LiveRoomFixture(backend).open("ann@example.test", "jazz-club")

        // The uri's id=7 and userId=2 are expected as the int extras video_id and user_id of a
        // GalreBexDetailActivity intent.
        room.activity.handlePushData(mapOf("uri" to "selrevel://plus?id=7&userId=2"))

        val started = shadowOf(room.activity).nextStartedActivity
        assertEquals(GalreBexDetailActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("video_id", 0))
        assertEquals(2, started.getIntExtra("user_id", 0))
    }
}
