/*
 * Writes the observed address into the email description text, but only while the view model's
 * email value is still null or empty.
 */
package emailverification.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ConditionalEmailDescriptionObserver implements Observer {
    public final EmailVerificationActivity activity;

    public ConditionalEmailDescriptionObserver(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object value) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        // The address is used only as the format argument of the description string.
        String email = (String) value;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        CharSequence currentEmail = emailVerificationActivity.getViewModel().getEmail().getValue();
        // Example: while getEmail() holds an empty string, an emission fills in the description.
        // Once getEmail() holds any text, emissions leave the description as it is.
        if (currentEmail == null || currentEmail.length() == 0) {
            emailVerificationActivity.getBinding().emailDescription.setText(emailVerificationActivity.getString(R.string.email_verification_screen_text_1, email));
        }
    }
}
