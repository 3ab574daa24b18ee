/*
 * Resets the resend button label to the plain resend string on each emission of the observed flag.
 */
package emailverification.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ResendButtonTextObserver implements Observer {
    public final EmailVerificationActivity activity;

    public ResendButtonTextObserver(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object value) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        Boolean finished = (Boolean) value;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        // If a ResendCountdownObserver is still attached, its next value replaces this label
        // again.
        emailVerificationActivity.getBinding().resendButton.setText(emailVerificationActivity.getString(R.string.email_verification_screen_resend_email));
    }
}
