/*
 * Reports the outcome of a password-reset request on the login screen. A TRUE result shows the
 * reset-link-sent text, and any other result shows the no-such-email text. Both go through the
 * general error display.
 */
package app.login.callbacks;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.login.LoginActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResetEmailObserver implements Observer {
    public final LoginActivity activity;

    public LoginResetEmailObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        final LoginActivity loginActivity = activity;
        Boolean b = (Boolean) value;
        int zero = LoginActivity.zeroValue;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        String message;
        String expression;
        // areEqual treats null the same as FALSE, so a null emission also shows the no-such-email
        // text instead of throwing.
        if (Intrinsics.areEqual(b, Boolean.TRUE)) {
            message = loginActivity.getString(R.string.email_reset_link_was_sent);
            expression = "getString(R.string.email_reset_link_was_sent)";
        } else {
            message = loginActivity.getString(R.string.email_no_exists);
            expression = "getString(R.string.email_no_exists)";
        }
        Intrinsics.checkNotNullExpressionValue(message, expression);
        loginActivity.showGeneralError(message);
    }
}
