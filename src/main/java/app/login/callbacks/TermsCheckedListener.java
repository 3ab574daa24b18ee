package app.login.callbacks;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.selrevel.refactor.selrevel.login.LoginActivity;

import app.anim.ViewAnimations;

/**
 * Listener for terms checkbox state changes. Clears the terms error when the terms are accepted
 * and removes focus from the input fields.
 */
public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public TermsCheckedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        LoginActivity this$0 = this.activity;
        // Unchecking leaves any shown terms error in place. Focus is cleared from all four inputs
        // in both cases.
        if (isChecked) {
            this$0.getBinding().chkTerms.setError((CharSequence) null);
            TextView textView = this$0.getBinding().tvErrorTyC;
            ViewAnimations.hide(textView);
        }
        this$0.getBinding().usernameEdit.clearFocus();
        this$0.getBinding().emailEdit.clearFocus();
        this$0.getBinding().phoneEdit.clearFocus();
        this$0.getBinding().passwordEdit.clearFocus();
    }

}
