/*
 * Shows the terms-acceptance screen: a list of bullet points passed in the launching intent, and a
 * disclaimer sentence whose three embedded phrases are underlined, coloured and made clickable. In
 * onCreate, observers built around this activity are registered on the view model's accepted flag
 * and on the email view model's verified flag, and a tap on the title goes to a listener also
 * built around it. goToFeed routes on the stored user's date of birth and age validity: to the
 * landing screen, to age verification, or to a dialog that clears login data and leads to the
 * welcome screen. Back presses are swallowed, so the screen is left only through those routes.
 */
package com.selrevel.refactor.accepttermandcond

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.network.prefs.TokenStore
import app.databinding.ViewBaseBinding
import app.terms.AcceptClickListener
import app.terms.AcceptStateObserver
import app.terms.AcceptedObserver
import app.terms.BulletsAdapter
import app.terms.NoOpClickableSpan
import app.terms.PrivacyPolicySpan
import app.terms.TermsDialogClickListener
import app.terms.TermsOfUseSpan
import app.dialog.Dialogs
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint
import com.selrevel.refactor.ageverification.AgeVerificationActivity
import com.selrevel.refactor.emailverification.EmailVerificationViewModel
import com.selrevel.refactor.welcome.WelcomeActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import javax.inject.Inject

class AcceptTermsAndCondActivity : Hilt_AcceptTermsAndCondActivity() {

    /**
     * Both view models are created lazily and scoped to this activity; the observe calls in
     * onCreate are their first access.
     */
    val viewModel: AcceptTermsAndCondViewModel by viewModels()
    val emailVerificationViewModel: EmailVerificationViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewBaseBinding

    @Inject
    lateinit var tokenAuthHandler: TokenStore
    /**
     * Only assigned in the age-invalid branch of goToFeed, so reading it before that branch runs
     * throws.
     */
    lateinit var alertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accept_terms_and_cond)

        // Observing with this activity as lifecycle owner delivers values only while it is started
        // and drops the observer on destroy.
        viewModel.acceptedStatusLiveData.observe(this, AcceptedObserver(this))
        emailVerificationViewModel.verified.observe(this, AcceptStateObserver(this))

        val listView = binding.listView
        // A missing extra gives an empty list, so the list shows no rows instead of failing.
        val bulletPoints: List<BulletsPoint> = intent.getParcelableArrayListExtra<BulletsPoint>("bulletsPoints") ?: emptyList()
        val adapter = BulletsAdapter(bulletPoints)
        listView.adapter = adapter
        val fullText = getString(R.string.disclaimer_accept_terms_and_cond)
        val termsClickableText = getString(R.string.terms)
        val privacyPolicyClickableText = getString(R.string.privacy_policy)
        val contactClickableText = getString(R.string.mail_support)
        // The disclaimer string must hold three placeholders, filled in the order terms, privacy
        // policy, contact; formatting uses the default locale.
        val formattedString =
            String.format(
                fullText,
                termsClickableText,
                privacyPolicyClickableText,
                contactClickableText,
            )

        val spannableString = SpannableString(formattedString)

        // Term of Use
        val termsStartIndex = formattedString.indexOf(termsClickableText)
        val termsEndIndex = termsStartIndex + termsClickableText.length
        val termsClickableSpan = TermsOfUseSpan(this)

        // Privacy Policy
        val privacyPolicyStartIndex = formattedString.indexOf(privacyPolicyClickableText)
        val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicyClickableText.length
        val privacyPolicyClickableSpan = PrivacyPolicySpan(this)

        // Mail
        val contactStartIndex = formattedString.indexOf(contactClickableText)
        val contactEndIndex = contactStartIndex + contactClickableText.length
        // The contact phrase gets its own clickable span object and the same styling as the other
        // two.
        val contactClickableSpan = NoOpClickableSpan()

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(termsClickableSpan, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyPolicyClickableSpan, privacyPolicyStartIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(contactClickableSpan, contactStartIndex, contactEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Each range needs its own UnderlineSpan instance, because setting one span object again
        // moves it instead of adding a second copy.
        spannableString.setSpan(UnderlineSpan(), termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), privacyPolicyStartIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), contactStartIndex, contactEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_active_blue)),
            termsStartIndex,
            termsEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_active_blue)),
            privacyPolicyStartIndex,
            privacyPolicyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_active_blue)),
            contactStartIndex,
            contactEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.subtitleText.text = spannableString
        // Without LinkMovementMethod, taps never reach the clickable spans and the text only
        // displays.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()

        binding.titleText.setOnClickListener(AcceptClickListener(this))
    }

    fun goToFeed() {
        val userAttributes = ApplicationState.instance.preferences.user.attributes
        // A null date of birth means the age is not yet known, so the user is sent to age
        // verification.
        if (userAttributes.dob != null) {
            if (userAttributes.isAgeValid) {
                val intent = Intent(this, LandingContainer::class.java)
                // The "from" extra tells the landing screen which screen launched it.
                intent.putExtra("from", "AcceptTermsAndCond")
                startActivity(intent)
            } else {
                val title = resources.getString(R.string.alert_age_verification_title)
                val description = resources.getString(R.string.alert_age_verification_content)
                alertDialog =
                    Dialogs.createInfoDialog(
                        this,
                        title,
                        description,
                        listener = TermsDialogClickListener {
                            startActivity(Intent(this, WelcomeActivity::class.java))
                        },
                    )
                alertDialog.show()
                // Token and login data are cleared right after the dialog is shown, without
                // waiting for its button.
                tokenAuthHandler.clear()
                ApplicationState.instance.preferences.clearLoginData()
            }
        } else {
            val intent = Intent(this, AgeVerificationActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The empty body consumes every back press, so the default finish never runs.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // DO nothing
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
