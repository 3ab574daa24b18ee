/*
 * Turns each password-update state it observes into UI on the activity: a progress dialog while
 * loading, a toast for an error or a mismatch, and a success toast followed by finishing the
 * activity. The error and success branches dismiss the dialog that the loading branch stored on
 * the activity, and the mismatch branches leave it untouched.
 */
package app.password.view;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.ixnenor.profile.LantaRenDialogsKt;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.password.UpdatePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordStateObserver implements Observer {
    public final UpdatePasswordActivity activity;

    public PasswordStateObserver(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UpdatePasswordActivity updatePasswordActivity = this.activity;
        // The unchecked cast throws ClassCastException if anything other than a ViewState is
        // delivered.
        ViewState viewState = (ViewState) value;
        Intrinsics.checkNotNullParameter(updatePasswordActivity, "this$0");
        if (viewState instanceof ViewState.Loading) {
            String string = updatePasswordActivity.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading)");
            // The dialog is kept on the activity so that a later Error or Success can dismiss it.
            updatePasswordActivity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(updatePasswordActivity, string, ""));
        } else if (viewState instanceof ViewState.Error) {
            updatePasswordActivity.getAlertDialog().dismiss();
            LantaRenDialogsKt.showToast(updatePasswordActivity, ((ViewState.Error) viewState).getMessage());
        } else {
            int messageRes;
            // A mismatch only shows a toast and does not dismiss any dialog.
            if (viewState instanceof ViewState.NewPasswordMismatch) {
                messageRes = R.string.new_password_do_not_match;
            } else {
                // Both mismatch states share the single toast call below. Any state other than the
                // five handled ones returns silently.
                if (!(viewState instanceof ViewState.OldPasswordMismatch)) {
                    if (viewState instanceof ViewState.Success) {
                        updatePasswordActivity.getAlertDialog().dismiss();
                        LantaRenDialogsKt.showToastFromResource(updatePasswordActivity, R.string.new_password_succesfully_updated);
                        // Success is the only state that closes the activity.
                        updatePasswordActivity.finish();
                    }
                    return;
                }
                messageRes = R.string.old_password_do_not_match;
            }
            LantaRenDialogsKt.showToastFromResource(updatePasswordActivity, messageRes);
        }
    }
}
