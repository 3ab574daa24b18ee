/*
 * Keeps the resend button in step with an enabled flag. Enabling restores full opacity and the
 * resend label and detaches the countdown observer. Disabling dims the button and attaches a
 * single ResendCountdownObserver, which writes the countdown text into the label until the button
 * is enabled again.
 */
package emailverification.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ResendButtonStateObserver implements Observer {
    public final EmailVerificationActivity activity;
    /**
     * Holds the countdown observer currently registered, or null. At most one is registered at a
     * time, because a new one is created only when this is null.
     */
    private ResendCountdownObserver countdownObserver;

    public ResendButtonStateObserver(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object value) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        Boolean resendEnabled = (Boolean) value;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(resendEnabled, "it");
        emailVerificationActivity.getBinding().resendButton.setEnabled(resendEnabled.booleanValue());
        if (resendEnabled.booleanValue()) {
            if (this.countdownObserver != null) {
                // The observer is removed before the label is reset, so a later countdown value
                // cannot overwrite the resend text.
                emailVerificationActivity.getViewModel().getCountdownText().removeObserver(this.countdownObserver);
                this.countdownObserver = null;
            }
            emailVerificationActivity.getBinding().resendButton.setText(emailVerificationActivity.getString(R.string.email_verification_screen_resend_email));
            emailVerificationActivity.getBinding().resendButton.setAlpha(1.0f);
            return;
        }
        // while disabled, show the countdown on the button
        emailVerificationActivity.getBinding().resendButton.setAlpha(0.6f);
        // Repeated false values keep the existing observer instead of registering a second one on
        // the same LiveData.
        if (this.countdownObserver == null) {
            this.countdownObserver = new ResendCountdownObserver(emailVerificationActivity);
            // Observed with the activity as lifecycle owner, so the registration also ends when
            // the activity is destroyed.
            emailVerificationActivity.getViewModel().getCountdownText().observe(emailVerificationActivity, this.countdownObserver);
        }
    }
}
