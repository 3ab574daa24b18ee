/*
 * Shows the screen where a user waits to confirm their email address. onCreate copies launch
 * extras into the view model, then either starts the resend countdown (after signup) or sends a
 * verification email. It then wires view-model LiveData to observers and buttons to click
 * listeners. A handler polls verification status every 20 seconds until onDestroy, and onResume
 * also polls.
 */
package com.selrevel.refactor.emailverification

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonTextBinding
import app.network.prefs.TokenStore
import emailverification.listeners.AuthStateObserver
import emailverification.listeners.ConditionalEmailDescriptionObserver
import emailverification.listeners.EmailDescriptionObserver
import emailverification.listeners.EmailVerifiedObserver
import emailverification.listeners.LogoutClickListener
import emailverification.listeners.NewEmailResultListener
import emailverification.listeners.ResendButtonStateObserver
import emailverification.listeners.ResendButtonTextObserver
import emailverification.listeners.ResendEmailClickListener
import emailverification.listeners.SupportEmailClickListener
import app.anim.setThrottledClick
import com.selrevel.R
import com.selrevel.refactor.ageverification.AgeVerificationActivity
import com.selrevel.refactor.emailedit.EmailEditActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmailVerificationActivity : Hilt_EmailVerificationActivity(){
    /**
     * Posts to the looper of the thread constructing the activity; the !! throws if that thread
     * has none.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * 20 seconds between status polls; the resend countdown is timed separately by the view model.
     */
    private val resendDelayMillis = 20000L
    // Re-checks the verification status periodically while the screen is alive
    private val refreshRunnable = object : Runnable {
        // Reposts itself after each run, forming a loop that only removeCallbacks in onDestroy
        // stops.
        override fun run() {
            viewModel.checkEmailValidationStatus()
            handler.postDelayed(this, resendDelayMillis)
        }
    }

    val viewModel: EmailVerificationViewModel by viewModels()
    @Inject
    lateinit var tracker: TokenStore
    lateinit var binding: ButtonTextBinding
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; the result goes to NewEmailResultListener.
     */
    private val emailEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NewEmailResultListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_verification)
        // Without extras, newEmail stays empty and fromSignup false, so a verification email is
        // sent below.
        intent.extras?.let { bundle ->
            with(viewModel) {
                bundle.getBoolean("fromSettings", false)
                newEmail.value = bundle.getString("newEmail", "")
                fromSignup = bundle.getBoolean("fromSignup", false)
            }
        }

        // Coming from signup, no email is sent here; resend is only disabled and the 60-second
        // countdown started. Otherwise sendEmailVerification disables resend, starts the countdown
        // and sends the email itself.
        if(viewModel.fromSignup) {
            viewModel.resendEnabled.value = false
            viewModel.startCountdown()
        } else{
            viewModel.sendEmailVerification()
        }

        viewModel.verified.observe(this, EmailVerifiedObserver(this))
        viewModel.email.observe(this, ConditionalEmailDescriptionObserver(this))
        viewModel.newEmail.observe(this, EmailDescriptionObserver(this))
        viewModel.resendEnabled.observe(this, ResendButtonStateObserver(this))
        viewModel.canValidateEmail.observe(this,AuthStateObserver.instance)
        viewModel.countdownFinished.observe(this, ResendButtonTextObserver(this))
        binding.supportEmail.setOnClickListener(SupportEmailClickListener(this))
        binding.resendButton.setOnClickListener(ResendEmailClickListener(this))
        binding.logout.setOnClickListener(LogoutClickListener(this))
        binding.editEmail.setThrottledClick {
            val intent = Intent(this, EmailEditActivity::class.java)
            intent.putExtra("from_settings", false)
            emailEditLauncher.launch(intent)
        }
        handler.postDelayed(refreshRunnable, resendDelayMillis)
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkEmailValidationStatus()
        // A countdown text of "0" means the timer has ticked down, so the button label is restored
        // to the resend wording.
        if(viewModel.countdownText.value == "0"){
            binding.resendButton.text = getString(R.string.email_verification_screen_resend_email)
        }
    }

    fun navigateToNextScreen() {
        // Users with a date of birth skip age verification and land on LandingContainer in a fresh
        // task, so back cannot return here; others go to AgeVerificationActivity without clearing
        // the stack.
        if (ApplicationState.instance.preferences.user.attributes.dob != null) {
            val intent = Intent(baseContext, LandingContainer::class.java)
            intent.putExtra("from", "EmailVerif")
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            startActivity(Intent(baseContext, AgeVerificationActivity::class.java))
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling loop so it does not keep running against a destroyed activity.
        handler.removeCallbacks(refreshRunnable)

    }
}
