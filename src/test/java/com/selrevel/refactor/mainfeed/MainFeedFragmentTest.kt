package com.selrevel.refactor.mainfeed

import android.os.Looper
import android.view.View
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedStoriesListModel
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.customviews.CustomViewFeedFooter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The main screen's start destination, the feed, lists the posts that the backend holds, newest first, each with its footer (caption, likes). */
@RunWith(RobolectricTestRunner::class)
class MainFeedFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun showsTheBackendsPosts() {
        val feed = openFeed("First light", "Second wind")

        assertEquals(listOf("Second wind", "First light"), captions(feed))
        assertEquals("Second wind", footers(feed).first().binding.caption.text.toString())
    }

    @Test
    fun aTapOnLikeCountsTheLikeAndASecondTapTakesItBack() {
        val footer = footers(openFeed("First light")).first()

        footer.binding.likeIcon.performClick()
        assertEquals(View.VISIBLE, footer.binding.likeQty.visibility)
        assertEquals("1", footer.binding.likeQty.text.toString())

        footer.binding.likeIcon.performClick()
        assertEquals(View.GONE, footer.binding.likeQty.visibility)
    }

    private fun openFeed(vararg captions: String): MainFeedFragment {
        backend.addAccount("Ann", "ann@example.test", "secret")
        for (caption in captions) backend.addPost("ann@example.test", caption)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        val feed = activity.navHostFragment().childFragmentManager.primaryNavigationFragment as MainFeedFragment
        await { captions(feed).size == captions.size && footers(feed).isNotEmpty() }
        return feed
    }

    private fun footers(feed: MainFeedFragment) =
        (0 until feed.binding.feedList.childCount).mapNotNull {
            feed.binding.feedList.getChildAt(it).findViewById<CustomViewFeedFooter>(com.selrevel.R.id.footer)
        }

    private fun LandingContainer.navHostFragment() = supportFragmentManager.primaryNavigationFragment!!

    private fun captions(feed: MainFeedFragment) =
        feed.adapter.currentList.filter { it is FeedItemModel && it !is FeedStoriesListModel }.map { (it as FeedItemModel).interactions.caption }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
