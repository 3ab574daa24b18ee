package com.selrevel.refactor.welcome

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.dialog.Dialogs
import app.network.prefs.TokenStore
import com.selrevel.R
import com.selrevel.refactor.ageverification.AgeVerificationActivity
import com.selrevel.refactor.emailverification.EmailVerificationActivity
import com.selrevel.refactor.welcome.forgotpassword.ForgotPasswordComposable
import com.selrevel.refactor.welcome.login.LogInComposable
import com.selrevel.refactor.welcome.signup.SignUpComposable
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the welcome flow's Compose screens: log in and sign up, each of which switches to the other. The welcome
 * screen's buttons open it with "go_to_login" as LoginActivity takes it (missing means log in). The screens'
 * outcomes lead where the log-in screen's do: the landing screen, e-mail verification, age verification, the
 * under-age notice; the log-in screen's forgot-password link opens the forgot-password screen, which leads back.
 */
@AndroidEntryPoint
class WelcomeComposeActivity : Hilt_WelcomeComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startWithLogin = intent.getBooleanExtra("go_to_login", true)
        setContent {
            var showLogin by rememberSaveable { mutableStateOf(startWithLogin) }
            var showForgotPassword by rememberSaveable { mutableStateOf(false) }
            if (showForgotPassword) {
                ForgotPasswordComposable(onBackClick = { showForgotPassword = false })
            } else if (showLogin) {
                LogInComposable(
                    onSignUpClick = { showLogin = false },
                    onLoginSuccess = { openLanding() },
                    onNeedEmailVerification = { openEmailVerification() },
                    onVerified = { openAgeVerification() },
                    onIdle = { openAgeVerification() },
                    onLocked = { showUnderAge() },
                    onForgotPasswordClick = { showForgotPassword = true }
                )
            } else {
                SignUpComposable(
                    onSignUpSuccess = { openEmailVerification() },
                    onLoginClick = { showLogin = true }
                )
            }
        }
    }

    private fun openLanding() {
        startActivity(Intent(this, LandingContainer::class.java).apply {
            putExtra("from", "LoginAct")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    private fun openEmailVerification() {
        startActivity(Intent(this, EmailVerificationActivity::class.java).apply {
            putExtra("fromSignup", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    private fun openAgeVerification() {
        startActivity(Intent(this, AgeVerificationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    /** An under-age account: the contact-us notice, and the session is dropped, as on the log-in screen. */
    private fun showUnderAge() {
        Dialogs.createInfoDialog(
            this,
            getString(R.string.alert_age_verification_contact_us_title),
            getString(R.string.alert_age_verification_content)
        ).show()
        TokenStore(this).clear()
        ApplicationState.instance.preferences.clearLoginData()
    }
}
