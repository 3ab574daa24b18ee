/*
 * Shows the reset-all alert on a FragmentActivity and checks its texts, that it can't be dismissed
 * by a tap outside it, which callback each button runs, and what a second request does. show()
 * records the chosen answer through the three callbacks, idles the main looper, then finds the
 * dialog by its fragment tag.
 */
package app.camera.listeners.reset

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.camera.controls.ResetAllAlertConfig
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The camera's reset-all alert, shown through ResetDialogLauncher (the camera view model's
 * resetDialogProvider) the way CameraFragment asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class ResetDialogLauncherTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity and answers
     * list.
     */
    private val activity = Robolectric.setupActivity(FragmentActivity::class.java)
    private val answers = mutableListOf<String>()

    private fun show(): DialogFragment {
        ResetDialogLauncher(activity).showDialog(
            activity.supportFragmentManager, ResetAllAlertConfig, false,
            doOnStartOver = { answers += "startOver" },
            doOnReset = { answers += "reset" },
            doOnCancel = { answers += "cancel" }
        )
        // Idling the main looper lets the pending fragment work finish before the lookup below.
        ShadowLooper.idleMainLooper()
        // The cast throws if nothing is under that tag, failing the test at once.
        return activity.supportFragmentManager.findFragmentByTag("CameraResetDialogFragment") as DialogFragment
    }

    /**
     * requireDialog throws if the fragment has no dialog yet.
     */
    private fun DialogFragment.text(id: Int) = requireDialog().findViewById<TextView>(id)

    @Test
    fun startOverClosesTheAlertAndStartsOver() {
        val dialog = show()
        val shown = dialog.requireDialog()
        assertEquals(activity.getString(R.string.alert_reset_all_message), dialog.text(R.id.alertTitleText).text.toString())
        assertEquals(activity.getString(R.string.alert_reset_all_desc), dialog.text(R.id.alertDescriptionText).text.toString())
        assertEquals(activity.getString(R.string.alert_reset_all_negative), dialog.text(R.id.alertCancelButton).text.toString())
        assertFalse(Shadows.shadowOf(shown).isCancelableOnTouchOutside)

        dialog.text(R.id.alertStartOverButton).performClick()
        ShadowLooper.idleMainLooper()

        // Only startOver is recorded, so the tap ran neither reset nor cancel.
        assertEquals(listOf("startOver"), answers)
        assertFalse(shown.isShowing)
    }

    @Test
    fun aSecondRequestReplacesTheShownAlert() {
        val first = show()
        val second = show()
        assertNotSame(first, second)
        // The second request leaves one DialogFragment, a new instance, so the first was removed
        // and not stacked under it.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is DialogFragment })
        assertTrue(second.requireDialog().isShowing)

        second.text(R.id.alertResetButton).performClick()
        ShadowLooper.idleMainLooper()
        // Only "reset" is recorded: removing the first alert didn't run doOnCancel.
        assertEquals(listOf("reset"), answers)
    }
}
