/*
 * Hides the login screen's error views when the attached field receives focus, so editing starts
 * from a clean state. The callback for focus loss (b false) does nothing.
 */
package app.login.callbacks;

import android.view.View;

import com.selrevel.refactor.selrevel.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFieldFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public LoginFieldFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        final LoginActivity loginActivity = activity;
        int zero = LoginActivity.zeroValue;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (b) {
            loginActivity.hideErrorViews();
        }
    }
}
