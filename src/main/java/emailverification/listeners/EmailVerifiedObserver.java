/*
 * Reacts to the verification flag. On true it turns comments on in the preferences and may move on
 * to the next screen; on false it does nothing.
 */
package emailverification.listeners;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.ui.base.ApplicationState;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class EmailVerifiedObserver implements Observer {
    public final EmailVerificationActivity activity;

    public EmailVerifiedObserver(EmailVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        Boolean verified = (Boolean) value;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(verified, "it");
        if (verified.booleanValue()) {
            // This runs before the navigation check, so comments are enabled even when the screen
            // stays open.
            ApplicationState.getInstance().getPreferences().setCommentsEnabled(true);
            CharSequence currentEmail = emailVerificationActivity.getViewModel().getNewEmail().getValue();
            boolean isEmpty = currentEmail == null || currentEmail.length() == 0;
            // Navigates when no new address was entered or when it matches the current one.
            // Example: a null newEmail navigates and a newEmail equal to email navigates, but a
            // different newEmail keeps the user on this screen.
            if (isEmpty || Intrinsics.areEqual(emailVerificationActivity.getViewModel().getNewEmail().getValue(), emailVerificationActivity.getViewModel().getEmail().getValue())) {
                emailVerificationActivity.navigateToNextScreen();
            }
        }
    }
}
