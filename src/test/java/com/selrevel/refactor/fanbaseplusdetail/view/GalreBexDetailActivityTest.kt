package com.selrevel.refactor.fanbaseplusdetail.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.discover.click.EpisodeViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.episodes.EpisodesActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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

/**
 * A free episode tapped in the episodes list opens its detail screen, which loads the episode and keeps its comments in a
 * sheet; its love choices can be tapped, and its view and like are kept on that episode.
 */
@RunWith(RobolectricTestRunner::class)
class GalreBexDetailActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Ann, with one free episode of her own, taps it in the episodes list: the detail screen that opens, once it shows the episode's title. */
    private fun openOwnEpisode(): GalreBexDetailActivity {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val pilot = backend.addEpisode("ann@example.test", "Pilot", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val episodes = Robolectric.buildActivity(EpisodesActivity::class.java).setup().get()
        val list = episodes.binding.itemList
        await { list.findViewHolderForAdapterPosition(0) != null }

        assertShownWithSize { (list.findViewHolderForAdapterPosition(0) as EpisodeViewHolder?)?.videoContainer }.performClick()

        val started = shadowOf(episodes).nextStartedActivity
        assertEquals(GalreBexDetailActivity::class.java.name, started.component!!.className)
        assertEquals(pilot, started.getIntExtra("video_id", 0))
        val detail = Robolectric.buildActivity(GalreBexDetailActivity::class.java, started).setup().get()
        await { detail.viewModel.episodeAttributes.value?.name == "Pilot" }
        // the episode's title shows once its media has loaded
        await { detail.binding.fbplusTitle.text.toString() == "Pilot" }
        return detail
    }

    @Test
    fun aTappedEpisodeOpensItsDetail() {
        val detail = openOwnEpisode()
        assertEquals(true, detail.viewModel.isOwnVideo.value)
        assertEquals(detail.bottomSheetBehavior, BottomSheetBehavior.from(detail.binding.bottomSheet))
    }

    @Test
    fun aLoveChoiceWithTooFewLovesGivesNone() {
        val detail = openOwnEpisode()

        // the 100 loves choice (love_100_container) holds its icon; a tap asks GalreBexSeekController to give 100 loves,
        // and Ann has none (the stand-in keeps no loves to give): none are given, and the short balance is marked
        val choice = detail.binding.love100Container
        assertShownWithSize(choice)
        assertEquals(false, detail.viewModel.isFollowing.value)
        choice.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, detail.viewModel.isFollowing.value)
        assertEquals(0, detail.viewModel.givenLoves.value)
    }

    @Test
    fun theViewAndALikeGoToTheOpenedEpisode() {
        val detail = openOwnEpisode()
        val pilot = detail.intent.getIntExtra("video_id", 0)
        await { backend.viewedEpisode("ann@example.test", pilot) }

        // the like control (like_icon) likes the episode the screen holds
        val like = detail.binding.likeIcon
        assertShownWithSize(like)
        like.performClick()
        await { detail.viewModel.liked.value == true }

        assertTrue(backend.likesEpisode("ann@example.test", pilot))
        assertEquals(1, detail.viewModel.interactions.value!!.likes)
    }

    /** A link whose last path segment is a word, not an id, opens the episode its "id" parameter names. */
    @Test
    fun aLinkWithAWordForItsLastSegmentOpensTheEpisodeOfItsId() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val pilot = backend.addEpisode("ann@example.test", "Pilot", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val link = Intent(ApplicationProvider.getApplicationContext(), GalreBexDetailActivity::class.java)
            .setData(Uri.parse("https://selrevel.com/plus?id=$pilot"))

        val detail = Robolectric.buildActivity(GalreBexDetailActivity::class.java, link).setup().get()
        await { detail.viewModel.episodeAttributes.value?.name == "Pilot" }
        assertEquals(pilot, detail.videoId)
    }

    @Test
    fun itsOneViewIsCountedInTheSingular() {
        val first = openOwnEpisode()
        // opening the episode gave it its one view, which the screen opened again loads with it
        await { backend.viewedEpisode("ann@example.test", first.intent.getIntExtra("video_id", 0)) }
        val detail = Robolectric.buildActivity(GalreBexDetailActivity::class.java, first.intent).setup().get()
        await { detail.viewModel.interactions.value?.views == 1 }

        val view = detail.getString(R.string.fb_plus_view).lowercase()
        assertEquals("1 $view", detail.binding.fbplusViews.text.toString())
    }
}
