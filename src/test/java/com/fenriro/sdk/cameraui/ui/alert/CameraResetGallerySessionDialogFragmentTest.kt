/*
 * Shows the real dialog fragment over a Robolectric FragmentActivity that implements its Callback
 * and counts onResetConfirmed calls, then presses the alert's buttons by view id. show() and
 * click() both drain the main looper, so the fragment transaction and any dismiss have run before
 * a test asserts. Each test instance builds its own activity, so the count starts at zero.
 */
package com.fenriro.sdk.cameraui.ui.alert

import androidx.fragment.app.FragmentActivity
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The gallery-session reset alert: discard tells the host that implements its Callback, cancel
 * only closes, and back does not close it.
 */
@RunWith(RobolectricTestRunner::class)
class CameraResetGallerySessionDialogFragmentTest {

    class Host : FragmentActivity(), CameraResetGallerySessionDialogFragment.Callback {
        var confirmed = 0
        override fun onResetConfirmed() {
            confirmed++
        }
    }

    private val activity = Robolectric.setupActivity(Host::class.java)

    private fun show(): CameraResetGallerySessionDialogFragment {
        val fragment = CameraResetGallerySessionDialogFragment()
        fragment.show(activity.supportFragmentManager, "CameraResetGallerySessionDialogFragment")
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /**
     * Clicks a view inside the fragment's own view; requireView throws until show() has attached
     * it.
     */
    private fun CameraResetGallerySessionDialogFragment.click(id: Int) {
        requireView().findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun discardConfirmsTheResetToTheHostAndCloses() {
        val fragment = show()
        val dialog = fragment.requireDialog()
        // Back is sent straight to the dialog, and the looper is drained before checking that the
        // dialog is still showing.
        dialog.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)

        fragment.click(R.id.alertDiscardButton)
        assertEquals(1, activity.confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelClosesWithoutConfirming() {
        val fragment = show()
        val dialog = fragment.requireDialog()
        fragment.click(R.id.alertCancelButton)
        assertEquals(0, activity.confirmed)
        assertFalse(dialog.isShowing)
    }
}
