/*
 * Drives the whole publish flow under Robolectric against a backend started for each test
 * instance. The test creates and logs in an account, writes three small files to the cache dir,
 * and launches LandingContainer with their paths as intent extras. It then reaches
 * PublishMisabexFragment through two fragment managers, fills in the caption and taps the title
 * text. Finally it polls until the backend has stored a video and navigation has reached the feed.
 */
package com.selrevel.refactor.misabex.publish

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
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
import java.io.File
import java.time.Duration

/** An exported flick handed to the landing screen opens the publish form; publishing uploads it with its caption and returns to the feed. */
@RunWith(RobolectricTestRunner::class)
class PublishMisabexFragmentTest {

    /**
     * Started as the instance is built, so it is running before the test body logs in. tearDown
     * stops it after each test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun publishesTheExportedFlickWithItsCaption() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Logging in before the activity starts means the stored token is already in place when
        // the upload request is sent.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        // Only the paths travel in the intent. The 2048 and 64 zero bytes just make each file
        // exist and be non-empty.
        val video = File(dir, "flick.mp4").apply { writeBytes(ByteArray(2048)) }
        val watermarked = File(dir, "flick_wm.mp4").apply { writeBytes(ByteArray(2048)) }
        val preview = File(dir, "flick.jpg").apply { writeBytes(ByteArray(64)) }

        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("EXTRA_MISABEX_VIDEO", video.path)
            .putExtra("EXTRA_MISABEX_PREVIEW", preview.path)
            .putExtra("EXTRA_MISABEX_WATERMARK_VIDEO", watermarked.path)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's primary navigation fragment is the nav host, and its child manager's
        // primary fragment is the current destination. The cast fails if any other screen is
        // showing.
        val publish = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as PublishMisabexFragment
        // Confirms that the video extra reached the view model before the form is used.
        assertEquals(video.path, publish.viewModel.videoPath.value)

        publish.binding.captionInput.setText("First flick #sun")
        publish.binding.titleText.performClick()
        // The loop has a 10-second budget. It exits as soon as both conditions hold: at least one
        // video is stored and the current destination is the feed.
        val end = System.currentTimeMillis() + 10000
        while ((backend.misabexVideos().isEmpty() || activity.navController.currentDestination?.id != R.id.navigation_feed) && System.currentTimeMillis() < end) {
            // Advances the main looper by 200 ms per round, then sleeps 20 ms so work on other
            // threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // Exactly one stored record, made of pipe-separated fields. The caption sits in the
        // middle, unchanged, and the last field is empty.
        assertEquals(listOf("1|First flick #sun|"), backend.misabexVideos())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_feed, activity.navController.currentDestination?.id)
    }
}
