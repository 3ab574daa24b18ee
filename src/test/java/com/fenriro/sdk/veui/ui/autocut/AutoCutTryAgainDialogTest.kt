/*
 * Shows AutoCutTryAgainDialog from a host fragment's child manager and clicks its buttons. Only
 * the positive one calls the host's Callback; both buttons close the dialog.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The auto-cut retry dialog, shown as AutoCutTryAgainObserver shows it in the auto-cut screen's
 * child fragments (the screen itself: AutoCutFragmentTest): "try again" closes it and asks the
 * screen to retry; the other button only closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AutoCutTryAgainDialogTest {

    /**
     * Counts onTryAgain calls. The dialog is shown from this fragment's child manager, which is
     * how the callback reaches it.
     */
    class Screen : Fragment(), AutoCutTryAgainDialog.Callback {
        var retries = 0
        override fun onTryAgain() { retries++ }
    }

    private fun show(): Pair<Screen, AutoCutTryAgainDialog> {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val screen = Screen()
        // commitNow attaches the fragment at once, so its childFragmentManager can show the dialog
        // right away.
        activity.supportFragmentManager.beginTransaction().add(screen, "autocut").commitNow()
        val dialog = AutoCutTryAgainDialog()
        dialog.show(screen.childFragmentManager, "AutoCutTryAgainDialog")
        // Runs the show transaction, so requireDialog returns the shown dialog.
        ShadowLooper.idleMainLooper()
        return screen to dialog
    }

    @Test
    fun tryAgainClosesAndAsksTheScreenToRetry() {
        val (screen, dialog) = show()
        val shown = dialog.requireDialog()
        val tryAgain = shown.findViewById<TextView>(R.id.alertPositiveButton)
        assertEquals(dialog.getString(R.string.auto_cut_try_again), tryAgain.text.toString())

        tryAgain.performClick()
        ShadowLooper.idleMainLooper()

        // One click gives exactly one retry.
        assertEquals(1, screen.retries)
        assertFalse(shown.isShowing)
    }

    @Test
    fun cancelOnlyCloses() {
        val (screen, dialog) = show()
        val shown = dialog.requireDialog()

        shown.findViewById<TextView>(R.id.alertNegativeButton).performClick()
        ShadowLooper.idleMainLooper()

        // The negative button closes the dialog without reaching the callback.
        assertEquals(0, screen.retries)
        assertFalse(shown.isShowing)
    }
}
