/*
 * Asks the view model to send a new verification email on each tap of the resend button.
 */
package emailverification.listeners;

import android.view.View;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResendEmailClickListener implements View.OnClickListener {
    public final EmailVerificationActivity activity;

    public ResendEmailClickListener(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        // There is no guard here. Taps during the countdown are stopped by the disabled state that
        // ResendButtonStateObserver sets, since Android delivers no clicks to disabled views.
        emailVerificationActivity.getViewModel().sendEmailVerification();
    }
}
