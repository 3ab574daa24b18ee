/*
 * Handles the submit click of the forgot-password dialog by passing the text currently in the
 * dialog's input field to its onAccept callback, then dismissing the dialog.
 */
package app.login.callbacks;

import android.view.View;

import com.selrevel.refactor.selrevel.login.ForgotPasswordDialog;

import app.databinding.EditTextFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordSubmitListener implements View.OnClickListener {
    public final ForgotPasswordDialog dialog;
    public final EditTextFormBinding binding;

    public ForgotPasswordSubmitListener(ForgotPasswordDialog dialog, EditTextFormBinding it) {
        this.dialog = dialog;
        this.binding = it;
    }

    @Override
    public final void onClick(View v) {
        ForgotPasswordDialog forgotPasswordDialog = this.dialog;
        EditTextFormBinding it = this.binding;
        int defaultValue = ForgotPasswordDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(forgotPasswordDialog, "this$0");
        Intrinsics.checkNotNullParameter(it, "$this_with");
        // Unlike onCancel, onAccept is called with no null check, so it must be set before any
        // click. The field text is read at click time, not when the listener is built.
        forgotPasswordDialog.onAccept.invoke(it.inputField.getText().toString());
        forgotPasswordDialog.dismiss();
    }
}
