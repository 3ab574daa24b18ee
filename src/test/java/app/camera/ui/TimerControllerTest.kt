/*
 * Starts VideoCreationActivity from the camera so its Koin graph is set up, then takes the
 * RecordingSession bound there and checks its countdown. The view is created once and handed back
 * on later calls, selecting a timer entry animates it and cancel stops it, and an entry over ten
 * seconds is rejected with the view left idle.
 */
package app.camera.ui

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.camera.control2.RecordingSession
import app.camera.control2.TimerEntry
import app.ui.ext.AnimatedView
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The camera's hands-free countdown, as the flow's Koin hands it to the camera overlay. */
@RunWith(RobolectricTestRunner::class)
class TimerControllerTest {

    @After
    fun tearDown() {
        // Clears the global Koin graph the activity started, so the next test can start one again.
        stopKoin()
    }

    @Test
    fun theCountdownRunsForUpToTenSeconds() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        // setup moves the activity through create, start and resume before the graph is read.
        Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup()
        val timer = GlobalContext.get().get<RecordingSession>()

        // One countdown view, kept for the next calls.
        val view = timer.createView(context) as AnimatedView
        assertSame(view, timer.createView(context))

        timer.selectFilter(TimerEntry(3_000))
        // 3,000 ms is within the limit, so the countdown animates right after selection.
        assertTrue(view.animating)
        timer.cancel()
        assertFalse(view.animating)

        // Longer than ten seconds is refused before anything starts.
        val refused = runCatching { timer.selectFilter(TimerEntry(10_001)) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
        assertFalse(view.animating)
    }
}
