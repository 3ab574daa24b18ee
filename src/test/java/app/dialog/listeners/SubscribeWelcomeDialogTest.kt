/*
 * Logs in the first account on a local backend, opens the landing screen on the second account's
 * profile, and waits until the profile's subscribe button carries a ProfileTabClickListener.
 * Clicking the button must start SubscribeToUserActivity for result with user 2. Feeding back an
 * OK result with a name must then show a SubscribeWelcomeDialog titled with that name, which is
 * expected to dismiss itself within 10 s. The backend runs from construction and is stopped after
 * each test.
 */
package app.dialog.listeners

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.profile.ProfileTabClickListener
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** Subscribe on a creator's profile opens the subscribe screen; coming back subscribed shows the welcome, which closes itself. */
@RunWith(RobolectricTestRunner::class)
class SubscribeWelcomeDialogTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aSubscriptionBoughtFromTheProfileIsWelcomedAndTheWelcomeClosesItself() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.setSubscriptionPrice("bob@example.test", "4.99")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .putExtra("to_profile", true).putExtra("user_id", 2)
        val activity = Robolectric.buildActivity(LandingContainer::class.java, intent).setup().get()
        // Waiting for that listener type ensures the profile is loaded and bound before the click
        // below runs.
        await { profile(activity)?.let { shadowOf(it.binding.buttonSubscribe).onClickListener is ProfileTabClickListener } == true }

        profile(activity)!!.binding.buttonSubscribe.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SubscribeToUserActivity::class.java.name, started.intent.component!!.className)
        assertEquals(2, started.intent.getIntExtra("USER", 0))

        // What SubscribeToUserActivity returns once the store reports the purchase.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("sub_result", "Bob"))
        // Idling the main looper lets work posted by the result handling run before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val welcome = ShadowDialog.getLatestDialog() as SubscribeWelcomeDialog
        assertTrue(welcome.isShowing)
        assertEquals(activity.getString(R.string.subscription_welcome_title, "Bob"), welcome.titleView!!.text.toString())

        await(10000) { !welcome.isShowing }
        assertFalse(welcome.isShowing)
    }

    /**
     * Follows the primary navigation fragment two levels down. The safe cast gives null while any
     * other fragment is in that place.
     */
    private fun profile(activity: LandingContainer) =
        activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment

    /**
     * Idles the main looper every 20 ms until done returns true or millis pass. It asserts
     * nothing, so callers check the outcome themselves.
     */
    private fun await(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
