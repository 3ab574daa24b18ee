/*
 * Checks the subscribe flow from a locked episode. A second account with a subscription price owns
 * an episode, and the logged-in account opens EpisodesActivity and clicks the first row's
 * subscribe button. await waits until an AlertDialog shows the subscribe message. The test then
 * checks that the SubscribeDialog fragment names the owner, presses the prompt's positive button,
 * and expects SubscribeToUserActivity to start for the owner's user id. message reads the latest
 * dialog's message text, or null when there is no dialog or it is not an AlertDialog.
 */
package com.selrevel.refactor.component

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.discover.click.EpisodeViewHolder
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.episodes.EpisodesActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** Subscribe on a locked episode opens the subscribe sheet; unpaid, it asks to go on to the subscribe screen. */
@RunWith(RobolectricTestRunner::class)
class SubscribeDialogTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun subscribeOnALockedEpisodeAsksThenOpensTheSubscribeScreen() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.setSubscriptionPrice("bob@example.test", "4.99")
        backend.addEpisode("bob@example.test", "Pilot", 5)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // Marks the session as logged in in the app's preferences, in addition to the repository
        // login.
        ApplicationState.instance.preferences.setLoggedIn(true)

        val activity = Robolectric.buildActivity(EpisodesActivity::class.java).setup().get()
        await { activity.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        // The view holder is cast to EpisodeViewHolder to reach its subscribe button, which is
        // then checked and clicked.
        assertShownWithSize { (activity.binding.itemList.findViewHolderForAdapterPosition(0) as EpisodeViewHolder?)?.subscribeButton }
            .performClick()
        // Waits on the message text rather than on any dialog, so an earlier dialog cannot satisfy
        // the wait.
        await { message() == activity.getString(R.string.subscribe_message_dialog) }

        // single() also asserts that exactly one SubscribeDialog is present.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SubscribeDialog>().single()
        assertEquals("Bob", sheet.userName)
        assertEquals(activity.getString(R.string.subscribe_message_dialog), message())
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog

        // The positive button must be shown before it is clicked.
        assertShownWithSize(prompt.getButton(DialogInterface.BUTTON_POSITIVE))
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeToUserActivity::class.java.name, next.component!!.className)
        // Expects user id 2 for the owner, the second account added. The default of 0 makes a
        // missing extra fail.
        assertEquals(2, next.getIntExtra("USER", 0))
        // The dialog is removed once the subscribe screen has been started.
        assertTrue(activity.supportFragmentManager.fragments.none { it is SubscribeDialog })
    }

    private fun message() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
