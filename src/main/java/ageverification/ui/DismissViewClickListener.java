/*
 * View click handler that returns AgeVerificationActivity to its input fields by calling
 * showInputFields; the clicked view is ignored, matching what DismissClickListener does for dialog
 * buttons.
 */
package ageverification.ui;

import android.view.View;

import com.selrevel.refactor.ageverification.AgeVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissViewClickListener implements View.OnClickListener {
    public final AgeVerificationActivity activity;

    public DismissViewClickListener(AgeVerificationActivity ageVerificationActivity) {
        this.activity = ageVerificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AgeVerificationActivity ageVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(ageVerificationActivity, "this$0");
        ageVerificationActivity.showInputFields();
    }
}
