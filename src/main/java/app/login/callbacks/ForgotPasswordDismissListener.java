/*
 * Handles the cancel click of the forgot-password dialog by running the dialog's optional onCancel
 * callback and only then dismissing the dialog, so the callback runs while the dialog is still
 * open.
 */
package app.login.callbacks;

import android.view.View;

import com.selrevel.refactor.selrevel.login.ForgotPasswordDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordDismissListener implements View.OnClickListener {
    public final ForgotPasswordDialog dialog;

    public ForgotPasswordDismissListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ForgotPasswordDialog forgotPasswordDialog = this.dialog;
        int defaultValue = ForgotPasswordDialog.DEFAULT_VALUE;
        // Fails fast with an exception if the dialog reference is null, before any callback runs.
        Intrinsics.checkNotNullParameter(forgotPasswordDialog, "this$0");
        Function0<Unit> onCancel = forgotPasswordDialog.onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }

        forgotPasswordDialog.dismiss();
    }
}
