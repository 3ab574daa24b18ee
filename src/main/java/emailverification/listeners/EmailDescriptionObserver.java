/*
 * Rewrites the email description text on every emission by formatting the observed address into
 * the verification screen string. Unlike ConditionalEmailDescriptionObserver, it checks no
 * condition first.
 */
package emailverification.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class EmailDescriptionObserver implements Observer {
    public final EmailVerificationActivity activity;

    public EmailDescriptionObserver(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object value) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        String email = (String) value;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        // Every emission replaces whatever text the description held before, including text set by
        // ConditionalEmailDescriptionObserver.
        emailVerificationActivity.getBinding().emailDescription.setText(emailVerificationActivity.getString(R.string.email_verification_screen_text_1, email));
    }
}
