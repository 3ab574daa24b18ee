/*
 * Checks where SplashActivity sends the user, by session and network state. Without a session it
 * opens the welcome screen. With no network it shows the no-internet dialog. With a session whose
 * terms are not accepted it opens the terms screen, and once the terms are accepted and the
 * profile filled in, the main screen. nextScreen builds the splash, stores it in splash so a test
 * can read its view models afterwards, and polls for the first activity it starts. await pumps the
 * main looper and returns quietly on timeout.
 */
package com.selrevel.refactor.selrevel.splash

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import api.endpoints.TermsApi
import api.endpoints.UserApi
import com.selrevel.R
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.welcome.WelcomeActivity
import com.selrevel.refactor.selrevel.login.LoginActivity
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
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** The launcher: where the splash sends a user, by session and network. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Set by nextScreen; only withoutSessionOpensWelcome reads it, after nextScreen has run.
     */
    private lateinit var splash: SplashActivity

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun withoutSessionOpensWelcome() {
        assertEquals(WelcomeActivity::class.java.name, nextScreen())
        // From the welcome screen, its login button opens LoginActivity.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<android.view.View>(R.id.activity_welcome_login).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        // The splash's session checks fail without a session; they end as "not verified".
        await { splash.splashViewModel.emailVerified.value == false && splash.emailVerificationViewModel.verified.value == false }
    }

    @Test
    fun offlineShowsNoInternetDialog() {
        // Clearing the active network makes the splash see no connection from its first setup.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // An AppCompat dialog shows its title in the alertTitle view; when that view is missing,
        // the title is read from the platform AlertDialog's shadow.
        val title = dialog.findViewById<TextView>(R.id.alertTitle)?.text
            ?: shadowOf(dialog as android.app.AlertDialog).title
        assertEquals(context.getString(R.string.no_internet_conection), title.toString())
    }

    @Test
    fun sessionWithoutAcceptedTermsOpensTerms() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        logIn()
        // A new account has not accepted the terms, so a logged-in splash stops at the terms
        // screen.
        assertEquals(AcceptTermsAndCondActivity::class.java.name, nextScreen())
    }

    @Test
    fun checkedSessionOpensMainScreen() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        logIn()
        // A client on the same backend, used to accept the terms and fill in the profile with a
        // birth date after the first login.
        val retrofit = testRetrofit(backend.baseUrl())
        runBlocking {
            retrofit.create(TermsApi::class.java).acceptTerms()
            retrofit.create(UserApi::class.java).updateProfile("Ann", "", "", "", "1990-01-01", "")
        }
        // A second login after both changes, before the splash opens the main screen.
        logIn()
        assertEquals(LandingContainer::class.java.name, nextScreen())
    }

    private fun logIn() {
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
    }

    /** Opens the splash and waits for the screen it starts. */
    private fun nextScreen(): String? {
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: String? = null
        // nextStartedActivity removes the intent it returns, so the class name is kept in next on
        // the first poll that finds one.
        await { shadowOf(splash).nextStartedActivity?.let { next = it.component?.className }; next != null }
        // Null if the splash started nothing within 10 s, which then fails the caller's
        // assertEquals.
        return next
    }

    /**
     * Polls every 20 ms for up to 10 s, driving the main looper so the splash's posted results and
     * navigation run.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
