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
        LoginActivity activity = this.activity;
        // Unchecking leaves any shown terms error in place. Focus is cleared from all four inputs
        // in both cases.
        if (isChecked) {
            activity.getBinding().chkTerms.setError((CharSequence) null);
            TextView textView = activity.getBinding().tvErrorTyC;
            ViewAnimations.hide(textView);
        }
        activity.getBinding().usernameEdit.clearFocus();
        activity.getBinding().emailEdit.clearFocus();
        activity.getBinding().phoneEdit.clearFocus();
        activity.getBinding().passwordEdit.clearFocus();
    }

}
