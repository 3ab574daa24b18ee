/*
 * Dialog button handler that sends AgeVerificationActivity back to its input fields through
 * showInputFields, ignoring the dialog and which button was pressed; DismissViewClickListener does
 * the same for a view click.
 */
package ageverification.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.ageverification.AgeVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final AgeVerificationActivity activity;

    public DismissClickListener(AgeVerificationActivity ageVerificationActivity) {
        this.activity = ageVerificationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AgeVerificationActivity ageVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(ageVerificationActivity, "this$0");
        ageVerificationActivity.showInputFields();
    }
}
