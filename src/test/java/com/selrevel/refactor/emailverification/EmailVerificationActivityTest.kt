/*
 * Opens EmailVerificationActivity for a user whose address is unverified. It checks that the
 * screen starts nothing and that one verification mail goes out while the backend reports the
 * address as unverified. Once the address is marked verified, the screen should start
 * AgeVerificationActivity. The poll helper moves the main looper's clock forward 20 s so the
 * screen's timed check fires, and await pumps the looper while real network answers arrive.
 */
package com.selrevel.refactor.emailverification

import android.os.Looper
import com.selrevel.refactor.ageverification.AgeVerificationActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration

/** The e-mail check keeps an unverified user on the screen and lets them on once the address is verified. */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun staysUntilTheAddressIsVerified() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.setEmailVerified("ann@example.test", false)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(EmailVerificationActivity::class.java).setup().get()
        // The condition is never true, so this is a fixed pump of about 2 s that lets the screen's
        // first requests finish.
        await(2000) { false }
        poll()
        // After a poll that still reports the address as unverified, no activity has been started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("ann@example.test"), backend.verificationMails())

        // The next poll's answer should carry the verified state.
        backend.setEmailVerified("ann@example.test", true)
        poll()
        var next: String? = null
        // Robolectric removes an intent from its queue once it is read, so the class name is kept
        // in next inside the loop rather than read again afterwards.
        await(10000) { shadowOf(activity).nextStartedActivity?.let { next = it.component?.className }; next != null }
        // No date of birth yet: the age check comes next.
        assertEquals(AgeVerificationActivity::class.java.name, next)
    }

    /** Lets the screen's 20-second status poll run and its answer arrive. */
    private fun poll() {
        // idleFor moves the looper clock forward 20 s and runs each delayed task that falls due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        await(2000) { false }
    }

    /**
     * Pumps the looper until done returns true or millis elapse; it does not fail on timeout, so
     * callers assert afterwards.
     */
    private fun await(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
