package com.selrevel.refactor.discover.hashtagcategoryfeed

import android.os.Bundle
import android.os.Looper
import app.discover.click.DiscoverPostViewHolder
import com.google.gson.Gson
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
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
import java.time.Duration

/** A hashtag opened as the tags tab opens it shows its name and the posts that carry it. */
@RunWith(RobolectricTestRunner::class)
class HashtagCategoryFeedFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theHashtagFeedListsThePostsWithTheTag() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "Evening #music")
        backend.addPost("ann@example.test", "Morning #music")
        backend.addPost("ann@example.test", "Quiet #reading")
        val feed = openTheMusicFeed(3)

        assertEquals("#music", feed.binding.emptyText.text.toString())
        // the banner's row first, then the two posts
        assertEquals(3, feed.adapter!!.itemCount)
    }

    /** A voice item whose attributes don't read as a voice room's (its type a word, not a number) is listed as a post. */
    @Test
    fun aVoiceItemWhoseAttributesDoNotReadIsListedAsAPost() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "Evening #music")
        val feed = openTheMusicFeed(2)

        // the next page the server sends holds the voice item
        feed.viewModel.mutableHashtags.value = arrayListOf(Gson().fromJson(
            """{"id":"90","type":"direct_voice","attributes":{"type":"room","name":"Evening talk"}}""", DiscoverResponseData::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        val list = feed.binding.hashtagList
        val row = assertShownWithSize { list.findViewHolderForAdapterPosition(2)?.itemView }
        assertTrue(list.getChildViewHolder(row) is DiscoverPostViewHolder)
    }

    /** Ann, logged in, opens the feed of #music as the tags tab opens it; it waits until the feed lists [rows] rows. */
    private fun openTheMusicFeed(rows: Int): HashtagCategoryFeedFragment {
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.navController.navigate(R.id.action_global_hashtagCategoryFeedFragment_with_arguments, Bundle().apply {
            putBoolean("isHashtag", true)
            putString("filterArgument", "music")
            putInt("categoryId", 1)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HashtagCategoryFeedFragment
        val end = System.currentTimeMillis() + 10000
        while ((feed.adapter?.itemCount ?: 0) < rows && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return feed
    }
}
