/*
 * Checks that the main screen's messages button shows the update dialog when ApplicationState's
 * forceUpdate marks direct messages as needing a newer app. The test logs in, starts
 * LandingContainer, then sets forceUpdate, clicks the header's action icon, and reads the dialog
 * found by the "ForceUpdate" tag. Pressing the dialog's button must start a view intent on a store
 * link and close the dialog. tearDown clears forceUpdate before stopping the backend.
 */
package com.selrevel.refactor.component

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.databinding.MainActivityBinding
import com.selrevel.R
import com.selrevel.model.Android
import com.selrevel.model.DirectMessage
import com.selrevel.model.ForceUpdateModel
import com.selrevel.model.ForceUpdateStyle
import com.selrevel.model.Selrevel
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.base.ApplicationState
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

/** The messages button of the main screen shows the update dialog while direct messages need a newer app. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateDialogTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // Cleared so the value set by the test is not left on ApplicationState.instance.
        ApplicationState.instance.forceUpdate = null
        backend.stop()
    }

    @Test
    fun messagesButtonShowsTheUpdateDialogWhichOpensTheStore() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
        // Lets startup work finish before the update rule is set.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the DirectMessage entry forces an update, with minVersion 300 and its own title and
        // message. The first entry has a default style and the second is null.
        ApplicationState.instance.forceUpdate = ForceUpdateModel(
            Selrevel(style = ForceUpdateStyle()), null,
            DirectMessage(Android(forceUpdate = true, minVersion = 300), ForceUpdateStyle("Update needed", "Messages need the new version"))
        )

        // the toolbar's messages button (its binding's action icon)
        (activity.landingView.viewDataBinding as MainActivityBinding).headerBinding.actionIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if no fragment holds the "ForceUpdate" tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ForceUpdate") as ForceUpdateDialog
        val view = dialog.requireView()
        assertEquals("Update needed", view.findViewById<TextView>(R.id.force_update_title).text.toString())
        assertEquals("Messages need the new version", view.findViewById<TextView>(R.id.force_update_message).text.toString())

        view.findViewById<android.view.View>(R.id.force_update_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the store link's prefix is checked, not the id that follows it.
        assertTrue(opened.data.toString().startsWith("market://details?id="))
        // The dialog is gone after the button click.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ForceUpdate") == null)
    }
}
