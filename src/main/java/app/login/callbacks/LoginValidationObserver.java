/*
 * Reacts to each ValidatedData emission by checking the login view model's field values and the
 * validation results in a fixed order, and stops at the first failure. The showLoginView value
 * picks the path. Only TRUE selects the login path, which checks that the email and password
 * values are non-empty, and any other value, including null, selects the registration path.
 * Failures go through the activity's error helpers or show one error TextView while hiding the
 * others. A full pass sets validity flags on the view model.
 */
package app.login.callbacks;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.datasource.api.data.auth.validation.ValidatedData;
import com.selrevel.refactor.selrevel.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;
import androidx.lifecycle.Observer;

/**
 * Checks the validated login or registration input, shows an error for the first invalid or empty
 * field and otherwise marks the fields as valid.
 */
public final class LoginValidationObserver implements Observer {

    public final LoginActivity activity;

    public LoginValidationObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        LoginActivity activity = this.activity;
        // The cast assumes the observed LiveData emits ValidatedData; any other type throws
        // ClassCastException here.
        ValidatedData data = (ValidatedData) it;
        // Intrinsics.areEqual accepts null, so a showLoginView value of null or FALSE gives false
        // and sends control to the registration branch; only TRUE takes the login branch.
        boolean termsAccepted = Intrinsics.areEqual(activity.getLoginViewModel().showLoginView.getValue(), Boolean.TRUE);
        if (!termsAccepted) {
            // Registration: username, phone, email, password and the terms checkbox are checked in order
            CharSequence usernameText = activity.getLoginViewModel().email.getValue();
            // Emptiness is checked on the raw email LiveData value before the validation result,
            // so an empty value reports the fixed resource message, not the message carried in
            // ValidatedData.
            if (usernameText == null || usernameText.length() == 0) {
                String message = activity.getString(R.string.invalid_username_message);
                String title = activity.getString(R.string.invalid_username);
                activity.showPhoneError(message, title);
                return;
            }
            // A non-empty value that failed validation clears isSignUp, marks the username field
            // icon as invalid and shows the ValidatedData message under an attention title.
            if (!data.getName().getValid()) {
                activity.getLoginViewModel().isSignUp = false;
                activity.updateFieldCheckIcon("username_field", false);
                String message = data.getName().getMessage();
                String attention = activity.getString(R.string.attention);
                activity.showPhoneError(message, attention);
                return;
            }
            CharSequence phoneText = activity.getLoginViewModel().firstName.getValue();
            if (phoneText == null || phoneText.length() == 0) {
                String message = activity.getString(R.string.invalid_phone_message);
                String title = activity.getString(R.string.invalid_phone);
                activity.showEmailError(message, title);
                return;
            }
            // When the phone result is invalid the method always returns here. An error is shown
            // only if the result carries a non-empty message; otherwise the phone field icon is
            // just marked invalid.
            if (!data.getPhone().getValid()) {
                boolean phoneFieldValid = false;
                if (data.getPhone().getValid()) {
                    activity.getLoginViewModel().shouldValidateFields = data.getPhone().getValid();
                    phoneFieldValid = data.getPhone().getValid();
                } else if (data.getPhone().getMessage().length() > 0) {
                    activity.getLoginViewModel().shouldValidateFields = data.getPhone().getValid();
                    String message = data.getPhone().getMessage();
                    String attention = activity.getString(R.string.attention);
                    activity.showEmailError(message, attention);
                    phoneFieldValid = data.getPhone().getValid();
                }
                activity.updateFieldCheckIcon("phone_field", phoneFieldValid);
                return;
            }
            // The lastName value is the third field checked; both its empty case and its invalid
            // case report through showUsernameError.
            CharSequence emailText = activity.getLoginViewModel().lastName.getValue();
            if (emailText == null || emailText.length() == 0) {
                String message = activity.getString(R.string.invalid_email_message);
                String title = activity.getString(R.string.invalid_email);
                activity.showUsernameError(message, title);
                return;
            }
            if (!data.getEmail().getValid()) {
                activity.getLoginViewModel().isEmailValid = false;
                activity.updateFieldCheckIcon("email_field", false);
                String message = data.getEmail().getMessage();
                String attention = activity.getString(R.string.attention);
                activity.showUsernameError(message, attention);
                return;
            }
            CharSequence passwordText = activity.getLoginViewModel().password.getValue();
            if (passwordText == null || passwordText.length() == 0) {
                String message = activity.getString(R.string.invalid_password_message);
                String title = activity.getString(R.string.invalid_password);
                activity.showPasswordError(message, title);
                return;
            }
            // A failed password result clears isPasswordValid, which only a full pass sets back to
            // true at the end of the method.
            if (!data.getPassword().getValid()) {
                activity.getLoginViewModel().isPasswordValid = false;
                activity.updateFieldCheckIcon("password_field", false);
                String message = data.getPassword().getMessage();
                String attention = activity.getString(R.string.attention);
                activity.showPasswordError(message, attention);
                return;
            }
            // With all fields valid, an unchecked terms box is the last registration failure; its
            // error view is shown while every other inline error view is hidden, so only this
            // message is visible.
            if (!activity.getBinding().chkTerms.isChecked()) {
                TextView textView = activity.getBinding().tvErrorTyC;
                ViewAnimations.show(textView);
                ViewAnimations.hide(activity.getBinding().tvErrorPassword);
                ViewAnimations.hide(activity.getBinding().tvErrorEmail);
                ViewAnimations.hide(activity.getBinding().tvErrorPhone);
                ViewAnimations.hide(activity.getBinding().tvErrorUsername);
                ViewAnimations.hide(activity.getBinding().tvErrorUsernameCenter);
                // Focusing the error view and then scrolling to the bottom brings the terms error
                // into sight.
                activity.getBinding().tvErrorTyC.requestFocus();
                // Scroll down to the terms error
                activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                // The text is a bold "attention" heading and a blank line,
                // then the registration error.
                activity.getBinding().tvErrorTyC.setText(Html.fromHtml("<font size=20f><b>" + activity.getString(R.string.attention) + "</b><br><br>" + activity.getString(R.string.error_dialog_register)));
                return;
            }
            // Reaching here means every registration check passed, so these flags are all set true
            // before the shared isPasswordValid update below.
            activity.getLoginViewModel().isSignUp = true;
            activity.getLoginViewModel().isEmailValid = true;
            activity.getLoginViewModel().shouldValidateFields = true;
        } else {
            // Login: only username and password are checked
            CharSequence usernameText = activity.getLoginViewModel().email.getValue();
            // In login mode an empty email value shows the centered username error and hides the
            // other error views, including the centered password error, so this message replaces
            // it.
            if (usernameText == null || usernameText.length() == 0) {
                String loginUsernameMessage = activity.getString(R.string.invalid_username_message);
                ViewAnimations.hide(activity.getBinding().tvErrorPassword);
                ViewAnimations.hide(activity.getBinding().tvErrorEmail);
                ViewAnimations.hide(activity.getBinding().tvErrorPhone);
                ViewAnimations.hide(activity.getBinding().tvErrorUsername);
                ViewAnimations.show(activity.getBinding().tvErrorUsernameCenter);
                ViewAnimations.hide(activity.getBinding().tvErrorPasswordCenter);
                activity.getBinding().tvErrorUsernameCenter.requestFocus();
                activity.getBinding().tvErrorUsernameCenter.setText(Html.fromHtml("<font size=20f><b>" + activity.getString(R.string.invalid_username) + "</b><br><br>" + loginUsernameMessage));
                return;
            }
            CharSequence passwordText = activity.getLoginViewModel().password.getValue();
            // The password input loses focus before the centered password error is focused, so the
            // error view holds focus instead of the input.
            if (passwordText == null || passwordText.length() == 0) {
                String loginPasswordMessage = activity.getString(R.string.invalid_password_message);
                ViewAnimations.hide(activity.getBinding().tvErrorUsername);
                ViewAnimations.show(activity.getBinding().tvErrorPasswordCenter);
                activity.getBinding().passwordEdit.clearFocus();
                ViewAnimations.hide(activity.getBinding().tvErrorEmail);
                ViewAnimations.hide(activity.getBinding().tvErrorPhone);
                ViewAnimations.hide(activity.getBinding().tvErrorUsernameCenter);
                ViewAnimations.hide(activity.getBinding().tvErrorPassword);
                activity.getBinding().tvErrorPasswordCenter.requestFocus();
                activity.getBinding().tvErrorPasswordCenter.setText(Html.fromHtml("<font size=20f><b>" + activity.getString(R.string.invalid_password) + "</b><br><br>" + loginPasswordMessage));
                return;
            }
            // Login mode sets only isEmailValid here; isSignUp and shouldValidateFields keep their
            // previous values.
            activity.getLoginViewModel().isEmailValid = true;
        }
        // Runs only when every check on the chosen path passed, since each failure returns early.
        activity.getLoginViewModel().isPasswordValid = true;
    }
}
