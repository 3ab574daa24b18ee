package com.fenriro.sdk.cameraui.ui.pip

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The picture-in-picture headphones alert, shown the way the camera shows it (CameraFragment's
 * pipHeadphonesLiveData observer): only its start-over button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class PipHeadphonesDialogTest {

    @Test
    fun onlyTheStartOverButtonClosesTheAlert() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val fragment = PipHeadphonesDialog()
        fragment.show(activity.supportFragmentManager, "PipHeadphonesDialog")
        ShadowLooper.idleMainLooper()

        val dialog = fragment.requireDialog()
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        dialog.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals(
            (Resources.getSystem().displayMetrics.widthPixels * 0.8f).toInt(),
            dialog.window!!.attributes.width
        )

        // The button takes one click per half second, counted from the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fragment.requireView().findViewById<android.view.View>(R.id.pipHeadphonesAlertStartOverButton).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
