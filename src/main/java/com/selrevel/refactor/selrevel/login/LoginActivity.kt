/*
 * Runs a combined login and sign-up screen whose mode lives in loginViewModel.showLoginView: true
 * shows the login design and false the sign-up design. onCreate clears stored login data, binds
 * the layout with the view model and this activity as navigator, applies the starting mode and
 * wires the focus, error and terms-checkbox listeners. doLoginOrSignup either submits or, when
 * inputs are incomplete, runs checkFieldValidity. Results come back through LiveData observers
 * built with this activity. Each show*Error method leaves exactly one of the six error text views
 * visible by hiding the other five before showing its own.
 */
package com.selrevel.refactor.selrevel.login

import app.anim.hide
import app.anim.show
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.LoginBinding2
import app.dialog.Dialogs
import app.login.callbacks.AuthResponseObserver
import app.login.callbacks.FocusScrollListener
import app.login.callbacks.LoginEmailFocusListener
import app.login.callbacks.LoginFieldFocusListener
import app.login.callbacks.LoginCallbacks
import app.login.callbacks.LoginErrorObserver
import app.login.callbacks.LoginRegionsObserver
import app.login.callbacks.LoginResetEmailObserver
import app.login.callbacks.LoginSignupObserver
import app.login.callbacks.LoginValidationObserver
import app.login.callbacks.LoginPasswordFocusListener
import app.login.callbacks.TermsCheckedListener
import app.network.prefs.TokenStore
import app.utils.TextViewLinks
import com.selrevel.R
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel
import com.selrevel.refactor.webview.WebViewActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), LoginCallbacks {

    companion object {

        const val zeroValue: Int = 0

        /**
         * Carries no "go_to_login" extra, so onCreate falls back to true and the screen opens in
         * login mode.
         */
        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java)
        /**
         * Passing false opens the screen in sign-up mode, because onCreate copies this extra into
         * showLoginView.
         */
        fun createIntentWithLoginFlag(context: Context, goToLogin: Boolean) =
            Intent(context, LoginActivity::class.java).apply {
                //This will tell the view-model that the design of the screen must be that for the login.
                putExtra("go_to_login", goToLogin)
            }
    }

    @Inject
    lateinit var tokenAuthHandler: TokenStore

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while onCreate runs again.
     */
    val loginViewModel: LoginViewModel by viewModels()

    val acceptTermsAndCondViewModel: AcceptTermsAndCondViewModel by viewModels()

    /**
     * Assigned in onCreate; any callback that touches binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation after a configuration change, so stored
        // login data never outlives a fresh entry to this screen.
        ApplicationState.instance.preferences.clearLoginData()

        loginViewModel.cleanUpDatabases()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = loginViewModel
        binding.lifecycleOwner = this
        binding.navigator = this

        // Overwrites any mode the view model kept. Example: an intent with no extra yields true,
        // which means login mode.
        loginViewModel.showLoginView.value = intent.getBooleanExtra("go_to_login", true)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The spinner stays on until the country-code LiveData first emits. The wrapper lambda
        // clears it before handing the regions to LoginRegionsObserver.
        loginViewModel.isLoading.value = true

        val countryCodes = loginViewModel.getCountryCodes()
        val regionsObserver = LoginRegionsObserver(this)
        countryCodes.observe(this) { regions ->
            loginViewModel.isLoading.value = false
            regionsObserver.onChanged(regions)
        }

        binding.usernameEdit.onFocusChangeListener = LoginFieldFocusListener(this)
        binding.emailEdit.onFocusChangeListener = LoginEmailFocusListener(this)
        binding.phoneEdit.onFocusChangeListener = FocusScrollListener(this)
        binding.passwordEdit.onFocusChangeListener = LoginPasswordFocusListener(this)

        // Routing through these handlers, rather than only setting the flag, also clears field
        // errors, hides the error views and sets the activeCheck prompt that matches the mode.
        if (loginViewModel.showLoginView.value == true) {
            onLoginClicked()
        } else {
            onSignUpClicked()
        }

        loginViewModel.errorMessage.observe(this, LoginErrorObserver(this))

        // The checkbox label is HTML from resources. Its links are made clickable, and each tapped
        // URL is opened in WebViewActivity as the "url" extra.
        val newsStr: String = getString(R.string.checkbox_text)
        binding.termsCheckboxText.text = Html.fromHtml(newsStr)
        binding.termsCheckboxText.linksClickable = true
        binding.termsCheckboxText.movementMethod = LinkMovementMethod.getInstance()

        TextViewLinks.setOnLinkClickListener(binding.termsCheckboxText) { url ->
            startActivity(
                WebViewActivity.newIntent(this@LoginActivity)
                    .putExtra("url", url)
            )
        }

        binding.chkTerms.setOnCheckedChangeListener(TermsCheckedListener(this))

        // This extra defaults to false, and neither companion factory sets it, so the ban dialog
        // appears only when a caller adds the extra itself.
        if (intent.getBooleanExtra("show_ban_dialog", false)) {
            Dialogs.createInfoDialog(
                this,
                getString(R.string.ban_dialog_title),
                getString(R.string.ban_dialog_message)
            ).show()

        }

    }

    fun navigateToLanding() {
        // CLEAR_TASK together with NEW_TASK makes the landing screen the root of a fresh task, so
        // Back cannot return to this login screen.
        val intent = Intent(this, LandingContainer::class.java).apply {
            putExtra("from", "LoginAct")
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }



    /**
     * Each call observes a new LiveData returned by the view model, with this activity as
     * lifecycle owner, so its observer is removed when the activity is destroyed.
     */
    fun checkFieldValidity() {
        loginViewModel.checkFieldValidity()
            .observe(this, LoginValidationObserver(this))
    }

    /**
     * Clears errors on all five inputs, including phone, email and the terms checkbox.
     * onSignUpClicked clears only username and password.
     */
    override fun onLoginClicked() {
        binding.usernameEdit.error = null
        binding.passwordEdit.error = null

        binding.phoneEdit.error = null
        binding.emailEdit.error = null

        binding.chkTerms.error = null
        loginViewModel.showLoginView.value = true
        binding.activeCheck.text = Html.fromHtml(getString(R.string.not_member))
        hideErrorViews()
    }

    /**
     * An empty email is never sent. It only shows a general error inside this activity. The dialog
     * is added without a fragment tag.
     */
    override fun showForgotPasswordDialog() {
        ForgotPasswordDialog({ email ->
            if (email.isEmpty()) {
                showGeneralError(getString(R.string.email_empty_error))
            } else {
                loginViewModel.sendForgotPasswordEMail(email)
                    .observe(this, LoginResetEmailObserver(this))
            }
        }).show(
            supportFragmentManager, null
        )
    }

    override fun onSignUpClicked() {
        binding.usernameEdit.error = null
        binding.passwordEdit.error = null
        loginViewModel.showLoginView.value = false
        binding.activeCheck.text = Html.fromHtml(getString(R.string.already_have))
        hideErrorViews()
    }

    /**
     * The two mode checks run one after the other, not as if/else. A null showLoginView matches
     * neither, so nothing happens.
     */
    override fun doLoginOrSignup() {
        if (loginViewModel.showLoginView.value == true) {
            when {
                // A null or empty email or password skips the network call and only triggers
                // validation, which surfaces the field errors.
                loginViewModel.email.value.isNullOrEmpty() || loginViewModel.password.value.isNullOrEmpty() -> {
                    checkFieldValidity()
                }

                else -> {
                    loginViewModel.isLoading.value = true

                    loginViewModel.performLogin()
                        .observe(this, AuthResponseObserver(this))
                }
            }
        }

        if (loginViewModel.showLoginView.value == false) {
            // Actual Sign up API
            if (binding.chkTerms.isChecked() && loginViewModel.isSignUp && loginViewModel.isEmailValid && loginViewModel.shouldValidateFields && loginViewModel.isPasswordValid) {
                // The title embeds the typed email so the user confirms the address first.
                // isLoading and performSignUp run only inside the lambda passed to CustomDialog,
                // never before the dialog is answered.
                CustomDialog(
                    getString(R.string.email_verification_title, binding.emailEdit.text.toString()),
                    getString(R.string.email_verification_description),
                    getString(R.string.confirm),
                    getString(R.string.cancel), {
                        loginViewModel.isLoading.value = true

                        loginViewModel.performSignUp()
                            .observe(this@LoginActivity, LoginSignupObserver(this@LoginActivity))
                    }
                ).show(supportFragmentManager, null)
            } else {
                checkFieldValidity()
            }
        }
    }

    /**
     * Flips the mode through the matching handler so errors and the prompt text change along with
     * it. Example: true becomes sign-up mode with showLoginView false.
     */
    override fun toggleLoginSignUp() {
        if (loginViewModel.showLoginView.value == true) {
            onSignUpClicked()
            loginViewModel.showLoginView.value = false
        } else {
            onLoginClicked()
            loginViewModel.showLoginView.value = true
        }
    }

    /**
     * Hides all six error views, the four field-anchored ones and both centered ones, without
     * touching the input fields' own error state.
     */
    fun hideErrorViews() {
        binding.tvErrorUsername.hide()
        binding.tvErrorUsernameCenter.hide()
        binding.tvErrorPassword.hide()
        binding.tvErrorPasswordCenter.hide()
        binding.tvErrorEmail.hide()
        binding.tvErrorPhone.hide()
    }

    /**
     * Only four keys map to an icon. Any other key returns early and changes nothing.
     */
    fun updateFieldCheckIcon(field: String, isValid: Boolean) {
        val imageView = when (field) {
            "username_field" -> binding.ivUsernameCheck
            "phone_field" -> binding.ivPhoneCheck
            "email_field" -> binding.ivEmailCheck
            "password_field" -> binding.ivPasswordCheck
            else -> return
        }

        when {
            // A valid field gets the check icon and is forced visible. An invalid one only swaps
            // to the empty icon and keeps its current visibility. Example: ("email_field", false)
            // sets ivEmailCheck to ic_check_empty and leaves it shown if it already was.
            isValid -> {
                imageView.setImageResource(R.drawable.ic_check_ok)
                imageView.visibility = View.VISIBLE
            }

            else -> imageView.setImageResource(R.drawable.ic_check_empty)
        }

    }

    /**
     * Clears focus from the username input so the popup is not covered by the keyboard focus
     * state.
     */
    fun showUsernameError(message: String, title: String) {
        binding.tvErrorPassword.hide()
        binding.tvErrorEmail.hide()
        binding.tvErrorPhone.hide()
        binding.tvErrorUsername.show()
        binding.usernameEdit.clearFocus()
        binding.tvErrorUsernameCenter.hide()
        binding.tvErrorPasswordCenter.hide()

        // The title is bolded above the message after two line breaks. Both are parsed as HTML, so
        // any markup inside the message is rendered.
        binding.tvErrorUsername.text =
            Html.fromHtml("<font size=20f><b>${title}</b><br><br>$message")
    }

    /**
     * Follows the same pattern as showUsernameError, but anchored to the password field.
     */
    fun showPasswordError(message: String, title: String) {
        binding.tvErrorUsername.hide()
        binding.tvErrorPassword.show()
        binding.passwordEdit.clearFocus()
        binding.tvErrorEmail.hide()
        binding.tvErrorPhone.hide()
        binding.tvErrorUsernameCenter.hide()
        binding.tvErrorPasswordCenter.hide()

        binding.tvErrorPassword.text =
            Html.fromHtml("<font size=20f><b>${title}</b><br><br>$message")
    }

    /**
     * Follows the same pattern, anchored to the email field and clearing the email input's focus.
     */
    fun showEmailError(message: String, title: String) {
        binding.tvErrorUsername.hide()
        binding.tvErrorPassword.hide()
        binding.tvErrorEmail.show()
        binding.emailEdit.clearFocus()
        binding.tvErrorPhone.hide()
        binding.tvErrorUsernameCenter.hide()
        binding.tvErrorPasswordCenter.hide()

        binding.tvErrorEmail.text =
            Html.fromHtml("<font size=20f><b>${title}</b><br><br>$message")
    }

    /**
     * Follows the same pattern, anchored to the phone field.
     */
    fun showPhoneError(message: String, title: String) {
        binding.tvErrorUsername.hide()
        binding.tvErrorPassword.hide()
        binding.tvErrorEmail.hide()
        binding.tvErrorPhone.show()
        binding.phoneEdit.clearFocus()
        binding.tvErrorUsernameCenter.hide()
        binding.tvErrorPasswordCenter.hide()

        binding.tvErrorPhone.text = Html.fromHtml("<font size=20f><b>${title}</b><br><br>$message")
    }

    /**
     * Uses the centered username slot with a fixed attention title. Unlike the field errors, it
     * requests focus on the error view instead of clearing an input's focus.
     */
    fun showGeneralError(error: String) {
        binding.tvErrorPassword.hide()
        binding.tvErrorEmail.hide()
        binding.tvErrorPhone.hide()
        binding.tvErrorUsername.hide()
        binding.tvErrorUsernameCenter.show()
        binding.tvErrorPasswordCenter.hide()
        binding.tvErrorUsernameCenter.requestFocus()

        binding.tvErrorUsernameCenter.text = Html.fromHtml(
            "<font size=20f><b>"
                    + getString(R.string.attention)
                    + "</b><br><br>"
                    + error
        )

    }
}
