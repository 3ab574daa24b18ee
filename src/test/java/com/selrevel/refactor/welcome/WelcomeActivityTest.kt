/*
 * Checks the welcome screen's two buttons by clicking each on a fresh WelcomeActivity and building
 * LoginActivity from the intent Robolectric recorded. It then reads which form the view model
 * shows. The sign-up test goes on through a rejected e-mail, an accepted sign-up and the
 * confirmation dialog. It ends once the terms screen is started and the backend holds the new
 * account's name.
 */
package com.selrevel.refactor.welcome

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity
import com.selrevel.refactor.selrevel.login.LoginActivity
import com.selrevel.utils.CustomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The welcome screen's buttons open LoginActivity on its log-in or its sign-up form; signing up goes on against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun logInButtonOpensTheLogInForm() {
        val login = openFromWelcome(R.id.activity_welcome_login)
        assertEquals(true, login.loginViewModel.showLoginView.value)
        assertEquals(context.getString(R.string.log_in_lowercase), login.binding.loginButton.text.toString())
    }

    @Test
    fun signUpButtonOpensTheSignUpFormThatCreatesTheAccount() {
        val signup = openFromWelcome(R.id.activity_welcome_get_started)
        assertEquals(false, signup.loginViewModel.showLoginView.value)
        assertEquals(context.getString(R.string.signup_lowercase), signup.binding.loginButton.text.toString())

        signup.binding.usernameEdit.setText("bob")
        signup.binding.phoneEdit.setText("5550100")
        signup.binding.passwordEdit.setText("secret1")
        signup.binding.chkTerms.isChecked = true
        // No e-mail has been typed, so this click is refused and isSignUp stays false, as asserted
        // below.
        signup.binding.loginButton.performClick()
        // the e-mail's check answers in the error slot that showUsernameError fills
        await { signup.binding.tvErrorUsername.text.toString().contains(context.getString(R.string.invalid_email_message)) }
        assertEquals(false, signup.loginViewModel.isSignUp)

        signup.binding.emailEdit.setText("bob@example.test")
        signup.binding.loginButton.performClick()
        // With a valid e-mail, this click only sets isSignUp; the next click is the one that opens
        // the CustomDialog confirmation.
        await { signup.loginViewModel.isSignUp }
        signup.binding.loginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = signup.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().single()
        // Clicking the dialog's subtitle text confirms. That leads to the terms screen starting
        // and the account existing on the backend.
        confirm.binding.subtitleText.performClick()
        // peekNextStartedActivity leaves the intent queued, so repeated polling does not consume
        // it.
        await { shadowOf(signup).peekNextStartedActivity()?.component?.className == AcceptTermsAndCondActivity::class.java.name }
        assertEquals("bob", backend.name("bob@example.test"))
    }

    private fun openFromWelcome(buttonId: Int): LoginActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(buttonId).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue. It must name LoginActivity
        // before it is reused to build that activity.
        val intent = shadowOf(welcome).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Unlike a bare poll, this fails the test when done still does not hold after 10 000 ms.
        assertTrue(done())
    }
}
