/*
 * Drives LoginActivity through its view model and login button against a backend from
 * BackendStandIn and checks three outcomes. These are a stored token, the start of
 * AcceptTermsAndCondActivity with new-task and clear-task flags, and the invalid-credentials error
 * with no token stored. logIn builds and sets up the activity, fills email and password on its
 * view model, and clicks. await then idles the main looper until a condition holds or 10 s pass.
 */
package com.selrevel.refactor.selrevel.login

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.prefs.TokenStore
import com.selrevel.R
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Logging in on the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun loginStoresTheSession() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val activity = logIn("ann@example.test", "secret")
        // nextStartedActivity removes the intent it returns, so each poll reads and drops one
        // started activity.
        await { shadowOf(activity).nextStartedActivity?.component?.className == AcceptTermsAndCondActivity::class.java.name }
        assertTrue(TokenStore(context).hasLoginToken)
    }

    @Test
    fun theTermsScreenOpensInANewTaskThatLeavesNoLoginScreenBehindIt() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val activity = logIn("ann@example.test", "secret")
        // peek leaves the intent queued, so its flags can still be read below.
        await { shadowOf(activity).peekNextStartedActivity()?.component?.className == AcceptTermsAndCondActivity::class.java.name }
        val newCleanTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking keeps only the two flags, so the check passes when both are set, whatever other
        // flags the intent carries.
        assertEquals(newCleanTask, shadowOf(activity).nextStartedActivity.flags and newCleanTask)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val activity = logIn("ann@example.test", "wrong")
        await { activity.binding.tvErrorUsernameCenter.visibility == View.VISIBLE }
        assertTrue(activity.binding.tvErrorUsernameCenter.text.toString().contains(context.getString(R.string.invalid_credentials)))
        assertEquals(false, TokenStore(context).hasLoginToken)
    }

    private fun logIn(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Values go straight into the view model's LiveData rather than being typed into the
        // fields.
        activity.loginViewModel.email.value = email
        activity.loginViewModel.password.value = password
        activity.binding.loginButton.performClick()
        return activity
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
