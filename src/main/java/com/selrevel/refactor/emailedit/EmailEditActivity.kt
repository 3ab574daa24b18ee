/*
 * Hosts the screen for changing the account email. It binds the layout to EmailEditViewModel,
 * hands it localized error strings and a fromSettings flag from the launching intent, and attaches
 * one observer per LiveData so that view model state drives the UI. The update button checks that
 * the two emails match and that the address is valid before asking the view model to change the
 * email; otherwise it publishes an error type. A back press with unsaved input goes through a
 * discard confirmation dialog instead of closing at once.
 */
package com.selrevel.refactor.emailedit

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.anim.hide
import app.anim.setThrottledClick
import app.databinding.EmailEditBinding
import app.dialog.Dialogs
import app.emailedit.listeners.ButtonAlphaObserver
import app.emailedit.listeners.DialogDismissListener
import app.emailedit.listeners.EmailNotMatchObserver
import app.emailedit.listeners.EmailTakenObserver
import app.emailedit.listeners.ErrorDialogObserver
import app.emailedit.listeners.ErrorTypeObserver
import app.emailedit.listeners.NoOpDialogListener
import app.emailedit.listeners.PasswordIncorrectObserver
import app.emailedit.listeners.ProgressBarObserver
import app.emailedit.listeners.VerifyEmailDialogObserver
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailEditActivity : Hilt_EmailEditActivity() {

    /**
     * Assigned in onCreate, and every other member reads it, so nothing that touches binding may
     * run before onCreate.
     */
    lateinit var binding: EmailEditBinding
    /**
     * onCreate gives this an empty dialog so the lateinit field is set once the activity exists;
     * onBackPressed replaces it with the discard dialog.
     */
    lateinit var alertDialog: AlertDialog
    val viewModel: EmailEditViewModel by viewModels()

    override fun onBackPressed() {
        // Any one non-empty field among the three counts as unsaved input. Both null and "" count
        // as empty, so untouched fields let the screen close straight away.
        if (!viewModel.email.value.isNullOrEmpty() || !viewModel.confirmEmail.value.isNullOrEmpty() || !viewModel.password.value.isNullOrEmpty()) {
            alertDialog = Dialogs.createConfirmDialog(
                this,
                resources.getString(R.string.edit_email_dialog_discard_title),
                resources.getString(R.string.edit_email_dialog_discard_message),
                resources.getString(R.string.edit_email_dialog_discard_cancel),
                resources.getString(R.string.edit_email_dialog_discard_accept),
                listener = DialogDismissListener(this),
                listenerNegative = NoOpDialogListener.INSTANCE
            )
            // Stops a stray tap outside the dialog from dismissing it, so the user must pick one
            // of its two buttons.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        } else {

            finish()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_edit)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        alertDialog = AlertDialog.Builder(this@EmailEditActivity).create()
        val extras = intent.extras
        // With no extras, fromSettings keeps the view model's default of false; a missing key also
        // yields false.
        extras?.let {
            viewModel.fromSettings = it.getBoolean("fromSettings", false)
        }
        with(viewModel) {
            // The strings are set before any observer is attached, so they are already in place
            // when the first value reaches an observer.
            matchErrorMessage = resources.getString(R.string.edit_email_match_error)
            emailErrorMessage = resources.getString(R.string.edit_email_error_message)
            invalidErrorMessage = resources.getString(R.string.edit_email_invalid_error_message)

            // Every observer is tied to this activity's lifecycle, so LiveData only delivers to it
            // while the activity is active and drops it on destroy.
            updateEnabled.observe(
                this@EmailEditActivity,
                ButtonAlphaObserver(this@EmailEditActivity)
            )
            errorType.observe(this@EmailEditActivity, ErrorTypeObserver(this@EmailEditActivity))
            email.observe(this@EmailEditActivity, EmailTakenObserver(this@EmailEditActivity))
            confirmEmail.observe(
                this@EmailEditActivity,
                EmailNotMatchObserver(this@EmailEditActivity)
            )
            password.observe(
                this@EmailEditActivity,
                PasswordIncorrectObserver(this@EmailEditActivity)
            )
            emailChanged.observe(
                this@EmailEditActivity,
                VerifyEmailDialogObserver(this@EmailEditActivity)
            )
            networkError.observe(this@EmailEditActivity, ErrorDialogObserver(this@EmailEditActivity))
            loading.observe(this@EmailEditActivity, ProgressBarObserver(this@EmailEditActivity))
        }
        binding.updateEmailButton.setThrottledClick {
            with(viewModel) {
                // A null or false updateEnabled makes the click do nothing.
                if (updateEnabled.value == true) {
                    if (email.value == confirmEmail.value && isEmailValid()) {
                        changeEmail()
                    } else {
                        // The two checks run independently. For an address that both mismatches
                        // and is invalid, errorType is set twice and ends at EMAIL_NOT_VALID.
                        if (email.value != confirmEmail.value) {
                            errorType.value = EmailEditViewModel.ErrorType.EMAIL_NOT_MATCH
                        }
                        if (!isEmailValid()) {
                            errorType.value = EmailEditViewModel.ErrorType.EMAIL_NOT_VALID
                        }


                    }
                }
            }
        }

    }

    /**
     * Restores the normal look of the input tied to the given error: grey text, its error label
     * hidden, and the field background tinted dark grey. EMAIL_NOT_VALID and LIMIT_REACHED have no
     * input here.
     */
    fun showError(type: EmailEditViewModel.ErrorType) {
        lateinit var input: EditText
        when (type) {
            EmailEditViewModel.ErrorType.EMAIL_TAKEN -> {

                input = binding.emailInput
                binding.emailInput.setTextColor(resources.getColor(R.color.color_grey_700))
                binding.editEmailError.hide()
            }
            EmailEditViewModel.ErrorType.EMAIL_NOT_MATCH -> {

                input = binding.confirmEmailInput
                binding.confirmEmailInput.setTextColor(resources.getColor(R.color.color_grey_700))
                binding.editConfirmError.hide()
            }
            EmailEditViewModel.ErrorType.PASSWORD_INCORRECT -> {

                input = binding.codeInput
                binding.codeInput.setTextColor(resources.getColor(R.color.color_grey_700))
                binding.editPasswordError.hide()
            }
            // Returning early here keeps the lateinit input from being read unassigned by the tint
            // below.
            EmailEditViewModel.ErrorType.EMAIL_NOT_VALID -> {
                return
            }
            EmailEditViewModel.ErrorType.LIMIT_REACHED -> {
                return
            }
        }
        // SRC_ATOP paints dark grey only over the background's existing pixels, so the drawable
        // keeps its shape.
        input.background.setColorFilter(
            (Color.DKGRAY),
            PorterDuff.Mode.SRC_ATOP
        )

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
