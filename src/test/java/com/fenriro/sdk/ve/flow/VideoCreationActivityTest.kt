/*
 * Opens VideoCreationActivity through its camera entry point under Robolectric. No licence is set
 * up in this test, and the licence-revoked notice is visible. Clicking the notice finishes the
 * activity with RESULT_CANCELED, which VideoExportContract reads as ExportResult.Idle. tearDown
 * stops Koin, because the activity starts it globally and it would otherwise carry over into the
 * next test.
 */
package com.fenriro.sdk.ve.flow

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.video.export.VideoExportContract
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.ve.domain.EntryPoint
import com.selrevel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video editor opens on the camera entry point; with the licence refused it shows the notice and ends without a video. */
@RunWith(RobolectricTestRunner::class)
class VideoCreationActivityTest {

    /** The activity starts the SDK's Koin, which is global. */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun refusedLicenceShowsNoticeAndEndsWithoutVideo() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An empty PiP source with the flag off, and null for both optional arguments.
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        // setup() runs the activity through create, start and resume, so its licence check has
        // already run.
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup().get()
        assertEquals(EntryPoint.CAMERA, activity.entryPoint)

        val notice = activity.findViewById<View>(R.id.videoCreationLicenseRevoked)
        assertEquals(View.VISIBLE, notice.visibility)
        // The notice itself handles the click that ends the activity.
        notice.performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultCode
        // The cancel code parses to Idle, meaning no exported video comes back.
        assertEquals(ExportResult.Idle, VideoExportContract().parseResult(result, shadowOf(activity).resultIntent))
        assertEquals(Activity.RESULT_CANCELED, result)
    }
}
