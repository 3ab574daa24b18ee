/*
 * Logs a registered account with an unverified address into the app's user repository, opens the
 * terms screen and taps accept, then polls for the next activity the screen starts. The test
 * passes when that is EmailVerificationActivity and the terms screen is finishing. Each test
 * starts its own backend at construction and stops it afterwards.
 */
package com.selrevel.refactor.accepttermandcond

import android.os.Looper
import com.selrevel.refactor.emailverification.EmailVerificationActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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

/** Accepting the terms with an address not yet verified leads to the e-mail check, not the feed. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsAndCondActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets a freshly started backend, and
     * tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun unverifiedAddressGoesToEmailVerification() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.setEmailVerified("ann@example.test", false)
        // The login finishes before the activity is built, so the screen opens on a signed-in
        // session.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(AcceptTermsAndCondActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(com.selrevel.R.id.accept).performClick()
        var next: String? = null
        // The click's request answers asynchronously, so the started intent is polled.
        // nextStartedActivity removes the intent it returns, which is why its class name is kept
        // in next.
        await { shadowOf(activity).nextStartedActivity?.let { next = it.component?.className }; next != null }
        assertEquals(EmailVerificationActivity::class.java.name, next)
        assertTrue(activity.isFinishing)
    }

    private fun await(done: () -> Boolean) {
        // Polls for up to 10,000 ms, idling the main looper every 20 ms so posted callbacks run,
        // and returns quietly on timeout, leaving the assertions to fail.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
