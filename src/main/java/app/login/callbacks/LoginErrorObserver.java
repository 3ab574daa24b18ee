/*
 * Observes a stream of error messages and shows each non-null one on the login screen as a general
 * error. A null emission is skipped and clears nothing.
 */
package app.login.callbacks;

import com.selrevel.refactor.selrevel.login.LoginActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorObserver implements Observer {
    public final LoginActivity activity;

    public LoginErrorObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        final LoginActivity loginActivity = activity;
        // The cast assumes the observed data carries strings; any other type throws here.
        String message = (String) value;
        int zero = LoginActivity.zeroValue;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (message != null) {
            loginActivity.showGeneralError(message);
        }
    }
}
