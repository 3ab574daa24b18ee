package app.login.callbacks;

import android.text.Html;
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
        LoginActivity this$0 = this.activity;
        ValidatedData data = (ValidatedData) it;
        // A null terms flag counts as not accepted, so the registration checks run; only
        // Boolean.TRUE selects the login checks.
        boolean termsAccepted = Intrinsics.areEqual(this$0.getLoginViewModel().showLoginView.getValue(), Boolean.TRUE);
        if (!termsAccepted) {
            // Registration: username, phone, email, password and the terms checkbox are checked in order
            CharSequence usernameText = this$0.getLoginViewModel().email.getValue();
            // Each check returns on failure, so only the first failing field is reported. The
            // empty check comes before the validator result, so an empty field gets its own
            // message.
            if (usernameText == null || usernameText.length() == 0) {
                String message = this$0.getString(R.string.invalid_username_message);
                String title = this$0.getString(R.string.invalid_username);
                this$0.showPhoneError(message, title);
                return;
            }
            // A failed validator result marks the field invalid in the view model, clears its
            // check icon and shows the validator's own message.
            if (!data.getName().getValid()) {
                this$0.getLoginViewModel().isSignUp = false;
                this$0.updateFieldCheckIcon("username_field", false);
                String message = data.getName().getMessage();
                String attention = this$0.getString(R.string.attention);
                this$0.showPhoneError(message, attention);
                return;
            }
            CharSequence phoneText = this$0.getLoginViewModel().firstName.getValue();
            if (phoneText == null || phoneText.length() == 0) {
                String message = this$0.getString(R.string.invalid_phone_message);
                String title = this$0.getString(R.string.invalid_phone);
                this$0.showEmailError(message, title);
                return;
            }
            // If the phone is invalid but its message is empty, the icon is cleared with no error
            // shown and phoneValid is left as it was.
            if (!data.getPhone().getValid()) {
                boolean phoneFieldValid = false;
                if (data.getPhone().getValid()) {
                    this$0.getLoginViewModel().shouldValidateFields = data.getPhone().getValid();
                    phoneFieldValid = data.getPhone().getValid();
                } else if (data.getPhone().getMessage().length() > 0) {
                    this$0.getLoginViewModel().shouldValidateFields = data.getPhone().getValid();
                    String message = data.getPhone().getMessage();
                    String attention = this$0.getString(R.string.attention);
                    this$0.showEmailError(message, attention);
                    phoneFieldValid = data.getPhone().getValid();
                }
                this$0.updateFieldCheckIcon("phone_field", phoneFieldValid);
                return;
            }
            CharSequence emailText = this$0.getLoginViewModel().lastName.getValue();
            if (emailText == null || emailText.length() == 0) {
                String message = this$0.getString(R.string.invalid_email_message);
                String title = this$0.getString(R.string.invalid_email);
                this$0.showUsernameError(message, title);
                return;
            }
            if (!data.getEmail().getValid()) {
                this$0.getLoginViewModel().isEmailValid = false;
                this$0.updateFieldCheckIcon("email_field", false);
                String message = data.getEmail().getMessage();
                String attention = this$0.getString(R.string.attention);
                this$0.showUsernameError(message, attention);
                return;
            }
            CharSequence passwordText = this$0.getLoginViewModel().password.getValue();
            if (passwordText == null || passwordText.length() == 0) {
                String message = this$0.getString(R.string.invalid_password_message);
                String title = this$0.getString(R.string.invalid_password);
                this$0.showPasswordError(message, title);
                return;
            }
            if (!data.getPassword().getValid()) {
                this$0.getLoginViewModel().isPasswordValid = false;
                this$0.updateFieldCheckIcon("password_field", false);
                String message = data.getPassword().getMessage();
                String attention = this$0.getString(R.string.attention);
                this$0.showPasswordError(message, attention);
                return;
            }
            // The checkbox is tested only after every field has passed. All other error views are
            // hidden, so the terms error is the only one shown.
            if (!this$0.getBinding().chkTerms.isChecked()) {
                TextView textView = this$0.getBinding().tvErrorTyC;
                ViewAnimations.show(textView);
                ViewAnimations.hide(this$0.getBinding().tvErrorPassword);
                ViewAnimations.hide(this$0.getBinding().tvErrorEmail);
                ViewAnimations.hide(this$0.getBinding().tvErrorPhone);
                ViewAnimations.hide(this$0.getBinding().tvErrorUsername);
                ViewAnimations.hide(this$0.getBinding().tvErrorUsernameCenter);
                this$0.getBinding().tvErrorTyC.requestFocus();
                // Scroll down to the terms error
                this$0.getBinding().scrollView.fullScroll(130);
                // 130 is View.FOCUS_DOWN. The text is a bold "attention" heading and a blank line,
                // then the registration error.
                this$0.getBinding().tvErrorTyC.setText(Html.fromHtml("<font size=20f><b>" + this$0.getString(R.string.attention) + "</b><br><br>" + this$0.getString(R.string.error_dialog_register)));
                return;
            }
            // Reached only when every registration check has passed. passwordValid is set after
            // the branch, on both paths.
            this$0.getLoginViewModel().isSignUp = true;
            this$0.getLoginViewModel().isEmailValid = true;
            this$0.getLoginViewModel().shouldValidateFields = true;
        } else {
            // Login: only username and password are checked
            CharSequence usernameText = this$0.getLoginViewModel().email.getValue();
            // Login errors use the centred views. The other error views are hidden, so only one
            // message shows at a time.
            if (usernameText == null || usernameText.length() == 0) {
                String loginUsernameMessage = this$0.getString(R.string.invalid_username_message);
                ViewAnimations.hide(this$0.getBinding().tvErrorPassword);
                ViewAnimations.hide(this$0.getBinding().tvErrorEmail);
                ViewAnimations.hide(this$0.getBinding().tvErrorPhone);
                ViewAnimations.hide(this$0.getBinding().tvErrorUsername);
                ViewAnimations.show(this$0.getBinding().tvErrorUsernameCenter);
                ViewAnimations.hide(this$0.getBinding().tvErrorPasswordCenter);
                this$0.getBinding().tvErrorUsernameCenter.requestFocus();
                this$0.getBinding().tvErrorUsernameCenter.setText(Html.fromHtml("<font size=20f><b>" + this$0.getString(R.string.invalid_username) + "</b><br><br>" + loginUsernameMessage));
                return;
            }
            CharSequence passwordText = this$0.getLoginViewModel().password.getValue();
            if (passwordText == null || passwordText.length() == 0) {
                String loginPasswordMessage = this$0.getString(R.string.invalid_password_message);
                ViewAnimations.hide(this$0.getBinding().tvErrorUsername);
                ViewAnimations.show(this$0.getBinding().tvErrorPasswordCenter);
                // Focus leaves the password input before the centred error takes it.
                this$0.getBinding().passwordEdit.clearFocus();
                ViewAnimations.hide(this$0.getBinding().tvErrorEmail);
                ViewAnimations.hide(this$0.getBinding().tvErrorPhone);
                ViewAnimations.hide(this$0.getBinding().tvErrorUsernameCenter);
                ViewAnimations.hide(this$0.getBinding().tvErrorPassword);
                this$0.getBinding().tvErrorPasswordCenter.requestFocus();
                this$0.getBinding().tvErrorPasswordCenter.setText(Html.fromHtml("<font size=20f><b>" + this$0.getString(R.string.invalid_password) + "</b><br><br>" + loginPasswordMessage));
                return;
            }
            // On the login path only emailValid is set here. usernameValid and phoneValid are not
            // touched.
            this$0.getLoginViewModel().isEmailValid = true;
        }
        // Both paths reach here only when no check returned early.
        this$0.getLoginViewModel().isPasswordValid = true;
    }
}
