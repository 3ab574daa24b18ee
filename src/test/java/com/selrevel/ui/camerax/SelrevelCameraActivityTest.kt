package com.selrevel.ui.camerax

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        assertNotNull(activity.camera)
        assertNotNull(activity.videoCapture)

        activity.binding.flashImage.performClick()
        assertTrue(activity.isFinishing)
    }
}
