/*
 * Each test builds the story camera activity from createIntent with a mode string and idles the
 * main looper, so that setup tasks finish before any checks. The first test checks that the mode
 * reaches the view model, that a camera and a video capture are bound, and that one button
 * finishes the activity. The second drives a long press and a lift on one button twice. Lifting
 * before the recording begins must start nothing, and lifting after it has begun must open the
 * stories editor and finish.
 */
package com.selrevel.ui.camerax

import android.os.Looper
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.selrevel.refactor.stories.edit.StoriesEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The story camera opens in the mode it was asked for, binds the camera, and its close button leaves. */
@RunWith(RobolectricTestRunner::class)
class SelrevelCameraActivityTest {

    /**
     * A backend is started for each test instance and stopped after each test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun opensInTheGivenModeAndBindsTheCamera() {
        val intent = SelrevelCameraActivity.createIntent(ApplicationProvider.getApplicationContext(), "MISABEX")
        val activity = Robolectric.buildActivity(SelrevelCameraActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("MISABEX", activity.viewModel.mode.value)
        // Both objects are set only after binding to the camera has run on the main looper, which
        // the idle above allows.
        assertNotNull(activity.camera)
        assertNotNull(activity.videoCapture)

        // In this activity the view bound as flashImage is the one that finishes the activity.
        activity.binding.flashImage.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecordingStoppedAsItStartsOpensNothingAndTheNextPressRecordsAgain() {
        val intent = SelrevelCameraActivity.createIntent(ApplicationProvider.getApplicationContext(), "STORY")
        val activity = Robolectric.buildActivity(SelrevelCameraActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val button = activity.binding.backImage
        // The release is an ACTION_UP at (0, 0) with down time and event time 0: the finger
        // lifting after the long press.
        val release = { button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) }

        // The finger lifts before the recording started: nothing was recorded, and the camera stays.
        button.performLongClick()
        release()
        shadowOf(Looper.getMainLooper()).idle()
        // A null next activity means the editor was not opened.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        button.performLongClick()
        // Idling between the press and the release lets the recording begin, so this release stops
        // an actual recording.
        shadowOf(Looper.getMainLooper()).idle()
        release()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StoriesEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
