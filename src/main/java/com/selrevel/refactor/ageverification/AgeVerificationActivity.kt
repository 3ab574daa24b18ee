/*
 * Runs the birth-date check before the user-suggestions screen. The screen opens full screen with
 * the date picker hidden, a dimmed and disabled confirm button, and the prompt views showing.
 * showInputFields reverses that state. The picker starts at the date 13 years ago, and the
 * selected day, month and year are read from it. Click listener objects call back into the public
 * methods here: showConfirmDialog shows a confirm or an error dialog, saveAgeVerification stores
 * the outcome on the saved user and moves on, and logout ends the session.
 */
package com.selrevel.refactor.ageverification

import app.anim.makeInvisible
import app.anim.show
import ageverification.ui.AgeSubmitClickListener
import ageverification.ui.DismissClickListener
import ageverification.ui.DismissViewClickListener
import ageverification.ui.DobConfirmClickListener
import ageverification.ui.RetryOrContinueClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AgeVerificationBinding
import app.dialog.Dialogs
import app.network.prefs.TokenStore
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.refactor.selrevel.login.LoginActivity
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity
import com.selrevel.ui.base.ApplicationState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class AgeVerificationActivity : Hilt_AgeVerificationActivity() {
        @JvmField
        var selectedDay: Int? = null
        @JvmField
        var selectedMonth: Int? = null
        @JvmField
        var selectedYear: Int? = null
        lateinit var binding: AgeVerificationBinding
        val viewModel: AgeVerificationViewModel by viewModels()
        @Inject
        internal lateinit var tokenHandler: TokenStore
    @JvmField
    var verified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_age_verification, null, false)
        setContentView(binding.root)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        // The mask and the value are both FLAG_FULLSCREEN, so the flag is switched on.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The picker is initialised first, so the reads below capture the 13-years-ago start date
        // rather than the picker's default date.
        setupDatePicker()
        selectedDay = binding.datePicker.dayOfMonth
        selectedMonth = binding.datePicker.month
        selectedYear = binding.datePicker.year

        binding.userdate.setOnClickListener(DismissViewClickListener(this))
        binding.validateButton.setOnClickListener(DobConfirmClickListener(this))

    }

    /**
     * When verified is false, the error dialog is shown and continueVerification goes to its
     * listener. Otherwise a confirm dialog shows the selected date, with submit and edit buttons.
     */
    fun showConfirmDialog(verified: Boolean, continueVerification: (() -> Unit)?) {
        if (!verified) {
            showAgeErrorDialog(continueVerification)
        } else {
            // The month is zero-based, so it gets one added: selectedMonth 11 shows as 12,
            // followed by day and year after a newline. A null month prints 0, and a null day or
            // year prints "null".
            val dateString =
                "\n ${(if (selectedMonth != null) selectedMonth!! + 1 else 0)}/$selectedDay/$selectedYear"
            alertDialog = Dialogs.createConfirmDialog(activity = this,
                title = this.resources.getString(R.string.alert_age_verification_confirm_title) + dateString,
                message = this.resources.getString(R.string.alert_age_verification_confirm_message),
                positiveText = this.resources.getString(R.string.alert_age_verification_confirm),
                negativeText = this.resources.getString(R.string.alert_age_verification_edit),
                listener = AgeSubmitClickListener(this),
                listenerNegative = DismissClickListener(this))
            alertDialog.show()
        }
    }

    /**
     * Reveals the picker and the confirm button at full opacity with the button enabled, and hides
     * the prompt, image, divider and info text. This undoes the starting state from
     * setupDatePicker.
     */
    fun showInputFields() {
        val birthVis=binding.datePicker
        birthVis.show()

        val conf= binding.validateButton
        conf.show()
        binding.validateButton.isEnabled=true
        binding.validateButton.alpha=1F
        val userdate=binding.userdate
        userdate.makeInvisible()
        val userImage=binding.userImage
        userImage.makeInvisible()
        val line=binding.line
        line.makeInvisible()
        val infoText=binding.infoText
        infoText.makeInvisible()
    }

    /**
     * Hides the picker and dims the confirm button to 0.58 alpha with the button disabled, shows
     * the prompt views, and then moves the picker to the date 13 years before now.
     */
    fun setupDatePicker() {
        binding.datePicker.visibility = View.INVISIBLE
        binding.validateButton.isEnabled=false
        binding.validateButton.alpha=0.58F
        binding.userdate.visibility = View.VISIBLE
        binding.userImage.visibility = View.VISIBLE
        // the picker starts at the date 13 years ago
        val minYear = -13
        val calendar = Calendar.getInstance()
        // Only the year moves back, and today's month and day are kept.
        calendar.add(Calendar.YEAR, minYear)
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        // No change listener is registered, so the selected fields change only when other code
        // assigns them.
        binding.datePicker.init(year, month, dayOfMonth, null)
    }

    /**
     * Shows a single-button info dialog. Its listener receives continueVerification, which may be
     * null, along with this activity.
     */
    fun showAgeErrorDialog(continueVerification: (() -> Unit)?) {
        alertDialog = Dialogs.createInfoDialog(activity = this,
            title = this.resources.getString(R.string.alert_age_verification_title),
            message = this.resources.getString(R.string.alert_age_verification_content),
            listener = RetryOrContinueClickListener(continueVerification, this))
        alertDialog.show()
    }

    /**
     * The birth-date text is written only when verified is true, but isAgeValid is always
     * overwritten. The user is saved back to preferences before the suggestions screen starts,
     * with fromFollowingsScreen false.
     */
    fun saveAgeVerification(verified: Boolean, dobText: String) {
        val currentUser: User = applicationState.preferences.user
        if (verified) {
            currentUser.attributes.dob = dobText
        }
        currentUser.attributes.isAgeValid = verified
        applicationState.preferences.setUser(currentUser)
        val intent = Intent(this, UserSuggestionsActivity::class.java)
        intent.putExtra("fromFollowingsScreen", false)
        startActivity(intent)
    }

    /**
     * Clears the stored tokens and login data, then starts login from the application context.
     */
    fun logout() {
        tokenHandler.clear()
        ApplicationState.instance.preferences.clearLoginData()
        val loginIntent = Intent(ApplicationState.instance, LoginActivity::class.java)
        loginIntent.putExtra("go_to_login", true)
        // A start from the application context needs NEW_TASK. CLEAR_TASK removes the existing
        // task, so back navigation cannot return here.
        loginIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ApplicationState.instance.startActivity(loginIntent)
    }
}
