/*
 * Writes each countdown string into the resend button label using the countdown string resource.
 * ResendButtonStateObserver attaches it while the button is disabled and removes it once the
 * button is enabled.
 */
package emailverification.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ResendCountdownObserver implements Observer {
    public final EmailVerificationActivity activity;

    public ResendCountdownObserver(EmailVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        String countdown = (String) value;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        // The countdown text goes straight in as the format argument, with no parsing or checking
        // here.
        emailVerificationActivity.getBinding().resendButton.setText(emailVerificationActivity.getString(R.string.email_verification_screen_resend_email_countdown, countdown));
    }
}
