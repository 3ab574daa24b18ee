/*
 * Walks the real app UI under Robolectric from the landing activity into the flicks feed, backed
 * by a live test backend. Each test seeds accounts and flicks, signs in, builds the activity, then
 * drives navigation by clicks and intents. It reaches fragments through the nested primary
 * navigation fragments of the nav host. `waitFor` advances the main looper's clock between polls
 * so delayed work runs, and the backend is checked to confirm that likes were sent.
 */
package com.selrevel.refactor.misabex.feed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.misabex.feed.ExportResultHandler
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.export.data.ExportedVideo
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment
import com.selrevel.refactor.misabex.item.MisabexItemFragment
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

/**
 * The discover home's flicks section's "view all" opens the flicks category, whose top icon opens the flicks feed: its pages come from the backend, newest first, and the like
 * button likes the flick. A flick's link opens the feed at that flick, which leads the list once; an export taken
 * back by the feed opens the publish screen with its videos.
 */
@RunWith(RobolectricTestRunner::class)
class MisabexFeedFragmentTest {

    /**
     * Each test instance starts its own backend, and `tearDown` stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Returns silently at the deadline, so the assertions that follow carry the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            // Unlike `idle()`, `idleFor` moves the looper clock forward 200 ms on each round, so
            // work posted with a delay also runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun opensTheFeedFromTheMisabexCategoryAndLikesAFlick() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addMisabexVideo("bob@example.test", "Old flick")
        backend.addMisabexVideo("bob@example.test", "Rain")
        backend.addMisabexVideo("bob@example.test", "Fog")
        // The returned id identifies the newest flick, the one checked below.
        val newest = backend.addMisabexVideo("bob@example.test", "Sunset #sea")
        // Signs in before the activity is built, so the app starts as a signed-in user.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // Registers Firebase's init provider so that `FirebaseApp` is set up before the activity
        // touches Firebase.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // `commit()` writes synchronously, so the flag is stored before discover is selected
        // below.
        activity.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("should_load_dynamic_search", true).commit()
        activity.landingView.getBinding().bottomNavigation.selectedItemId = R.id.discoverFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's primary navigation fragment is the nav host, and its own primary
        // navigation fragment is the current screen.
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverHomeFragment
        val content = home.childFragmentManager.fragments.filterIsInstance<DiscoverHomeContentFragment>().single()
        // the home's flicks section shows its "view all" with four flicks
        waitFor { content.binding.customViewDiscoverMisabex.adapter.items.isNotEmpty() }
        assertShownWithSize(content.binding.customViewDiscoverMisabex.binding.secondLabel)
        content.binding.customViewDiscoverMisabex.binding.secondLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val internals = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as DiscoverInternalsFragment

        assertShownWithSize(internals.binding.topIcon)
        internals.binding.topIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.misabexFeedFragment, activity.navController.currentDestination?.id)
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MisabexFeedFragment
        // Waits until all four seeded flicks are in the adapter.
        waitFor { (feed.adapter?.itemCount ?: 0) == 4 }
        // Newest first, the reverse of the order in which the flicks were added.
        assertEquals(listOf("Sunset #sea", "Fog", "Rain", "Old flick"), feed.adapter!!.items.map { it.title })

        var item: MisabexItemFragment? = null
        // Item fragments appear as pages attach, so each poll looks the newest flick's fragment up
        // again until its caption is bound.
        waitFor {
            item = feed.childFragmentManager.fragments.filterIsInstance<MisabexItemFragment>().firstOrNull { it.feedItemId == newest }
            item?.binding?.descriptionGroup?.tv?.text?.toString() == "Sunset #sea"
        }
        assertEquals("Sunset #sea", item!!.binding.descriptionGroup.tv.text.toString())

        // This binding field is the like button, as the backend check after the click shows.
        item!!.binding.shareIcon.performClick()
        waitFor { backend.likesMisabex("ann@example.test", newest) }
        assertTrue(backend.likesMisabex("ann@example.test", newest))
    }

    @Test
    fun aFlickLinkLeadsTheFeedWithThatFlickOnceAndAnExportOpensThePublishScreen() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // `linked` is the oldest flick, yet it is opened through the link below.
        val linked = backend.addMisabexVideo("bob@example.test", "Old flick")
        backend.addMisabexVideo("bob@example.test", "Sunset #sea")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
        val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("EXTRA_FLICKZID", linked.toString())
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.misabexFeedFragment, activity.navController.currentDestination?.id)
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MisabexFeedFragment
        waitFor { (feed.adapter?.itemCount ?: 0) == 2 }
        // The linked flick leads the list, and with two items in total it does not appear a second
        // time.
        assertEquals(listOf("Old flick", "Sunset #sea"), feed.adapter!!.items.map { it.title })

        // The feed's "+" takes the exported videos back (watermarked first) and opens the publish screen with them.
        val videos = listOf("/e/marked.mp4", "/e/plain.mp4").map { ExportedVideo(Uri.parse("file://$it"), 720, 1280, Uri.EMPTY, Uri.EMPTY, 3_000L) }
        // Feeds the handler a successful export of two videos, as if the export screen had
        // returned.
        ExportResultHandler(feed).onActivityResult(ExportResult.Success(videos, Uri.parse("file:///e/preview.jpg"), Uri.EMPTY, Bundle()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.publishMisabexFragment, activity.navController.currentDestination?.id)
        // The second exported video becomes the plain video path.
        assertEquals("/e/plain.mp4", feed.publishViewModel.videoPath.value)
        // The first exported video becomes the watermarked path.
        assertEquals("/e/marked.mp4", feed.publishViewModel.watermarkedVideoPath.value)
    }
}
