/*
 * Decides where a login goes after the email-verified check. Any result other than exactly true,
 * null included, opens EmailVerificationActivity in a fresh task with fromSignup set. A true
 * result marks the session logged in, stores the view model's remaining email-validation days and
 * navigates to landing.
 */
package app.login.callbacks;

import android.content.Intent;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.ui.base.ApplicationState;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginVerificationObserver implements Observer {
    public final LoginActivity activity;

    public LoginVerificationObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        final LoginActivity loginActivity = activity;
        Boolean b = (Boolean) value;
        int zero = LoginActivity.zeroValue;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (!Intrinsics.areEqual(b, true)) {
            final Intent intent = new Intent(loginActivity, EmailVerificationActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            // The same fromSignup extra is set here as in TermsAcceptedObserver.
            intent.putExtra("fromSignup", true);
            loginActivity.startActivity(intent);
        } else {
            // Both preferences are written before navigateToLanding is called, so they are in
            // place by the time it runs.
            ApplicationState.getInstance().getPreferences().setLoggedIn(true);
            ApplicationState.getInstance()
                    .getPreferences()
                    .setEmailValidationDaysLeft(loginActivity.getLoginViewModel().daysToValidateEmail);
            loginActivity.navigateToLanding();
        }
    }
}
