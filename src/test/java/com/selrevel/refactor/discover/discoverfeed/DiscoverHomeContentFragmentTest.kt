/*
 * Each test seeds the backend first. openTheHome then logs Ann in, builds the landing screen and
 * adds a new discover home with commitNow, without going through the bottom navigation. Sections
 * fill asynchronously, so every test polls one piece of section state (label text, adapter items,
 * live data or added views) for up to 10 s. It then waits for row view holders, scrolls each tile
 * into view with requestRectangleOnScreen and checks that it is shown. The refresh test seeds a
 * post after the first load and calls HomeRefreshListener directly.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.discover.feed.HomeRefreshListener
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.stream.activities.LandingStreamActivity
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
 * The discover home shows the backend's trending sections: its live section lists the live streams and a "go live" tile, and "view all"
 * opens the streams; the series and audio rooms sections list the episodes and rooms, and the hashtags of the posts' captions show.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverHomeContentFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theLiveSectionListsTheStreamsAndViewAllOpensThem() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.startLivestream("ann@example.test", "Morning run")
        val (activity, home) = openTheHome()
        val live = home.binding.customViewDiscoverLivestream
        val end = System.currentTimeMillis() + 10000
        // The label stays empty until the live section has loaded.
        while (live.binding.firstLabel.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("Live now", live.binding.firstLabel.text.toString())
        // One seeded stream gives one livestream item, followed by the create tile.
        assertEquals(listOf("livestream", "create"), live.adapter.items.map { it.type })
        val rowsEnd = System.currentTimeMillis() + 10000
        // Rows bind after the adapter fills, so the first view holder gets its own wait.
        while (live.binding.firstList.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < rowsEnd) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // a user scrolls the home to the live section's first tile
        val tile = live.binding.firstList.findViewHolderForAdapterPosition(0)!!.itemView
        // With immediate set to true, the parents scroll at once, so the tile is on screen before
        // it is checked.
        tile.requestRectangleOnScreen(Rect(0, 0, tile.width, tile.height), true)
        assertShownWithSize(tile)
        // Fewer than four streams: no "view all"; its click still opens the streams screen.
        assertEquals(View.GONE, live.binding.secondLabel.visibility)
        live.binding.secondLabel.performClick()
        assertEquals(LandingStreamActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSeriesRoomsAndHashtagSectionsShowWhatTheBackendHolds() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Two episodes are seeded, so with the newest first the series ids read 2 then 1.
        backend.addEpisode("bob@example.test", "Pilot", 0)
        backend.addEpisode("bob@example.test", "Finale", 0)
        backend.addExclusiveRoom("bob@example.test", "jazz-night", "Jazz", 10)
        backend.addExclusiveRoom("bob@example.test", "late-talk", "Late talk", 10)
        // The caption's #sea gives one chip whose text drops the #.
        backend.addPost("bob@example.test", "Waves #sea")
        val (_, home) = openTheHome()
        val series = home.binding.customViewDiscoverGalreBex
        val end = System.currentTimeMillis() + 10000
        // The series section filling is the only wait; the rooms and hashtags are read right after
        // it.
        while (series.adapter.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // the newest of each first, then the section's "create" tile
        assertEquals(listOf("2", "1", "plus"), series.adapter.items.map { it.id })
        val rooms = home.binding.customViewDiscoverSelrevelAudio
        // late-talk was seeded second and comes first.
        assertEquals(listOf("late-talk", "jazz-night"), home.homeViewModel.roomsLiveData.value!!.map { it.name })
        // Two rooms give three adapter items, one more than the rooms live data holds.
        assertEquals(3, rooms.roomAdapter!!.itemCount)
        // a user scrolls the home to each section's first tile, and to the hashtag
        for (list in listOf(series.binding.firstList, rooms.binding.secondList)) {
            val rowsEnd = System.currentTimeMillis() + 10000
            while (list.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < rowsEnd) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val tile = list.findViewHolderForAdapterPosition(0)!!.itemView
            tile.requestRectangleOnScreen(Rect(0, 0, tile.width, tile.height), true)
            assertShownWithSize(tile)
        }
        // single() also checks that one hashtag gives exactly one chip.
        val chip = home.addedViews.single() as TextView
        assertEquals("sea", chip.text.toString())
        chip.requestRectangleOnScreen(Rect(0, 0, chip.width, chip.height), true)
        assertShownWithSize(chip)
    }

    @Test
    fun hashtagsPostedAfterAnEmptyHomeShowOnRefresh() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val (_, home) = openTheHome()
        val end = System.currentTimeMillis() + 10000
        // Waits until the hashtag data has arrived even though nothing is posted, so the hidden
        // container reflects a loaded, empty result.
        while (home.homeViewModel.hashtagLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.GONE, home.binding.hashtagContainer.visibility)

        // This post is added after the first load, so only the refresh can bring its hashtag.
        backend.addPost("bob@example.test", "Waves #sea")
        // what the home's pull to refresh runs
        HomeRefreshListener(home).onRefresh()
        val chipEnd = System.currentTimeMillis() + 10000
        // Polls for up to 10 s until the refresh has added a chip.
        while (home.addedViews.isEmpty() && System.currentTimeMillis() < chipEnd) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val chip = home.addedViews.single() as TextView
        assertEquals("sea", chip.text.toString())
        chip.requestRectangleOnScreen(Rect(0, 0, chip.width, chip.height), true)
        assertShownWithSize(chip)
    }

    /** Logs in as Ann and shows the discover home on the landing screen: the landing screen and the home. */
    private fun openTheHome(): Pair<LandingContainer, DiscoverHomeContentFragment> {
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        val home = DiscoverHomeContentFragment()
        // commitNow attaches the fragment synchronously, so its binding exists when the helper
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }
}
