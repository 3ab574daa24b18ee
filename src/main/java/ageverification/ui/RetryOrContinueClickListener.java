/*
 * Dialog button handler that runs an optional Function0 callback, or calls logout on
 * AgeVerificationActivity when no callback was supplied.
 */
package ageverification.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.ageverification.AgeVerificationActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RetryOrContinueClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;
    public final AgeVerificationActivity activity;

    public RetryOrContinueClickListener(Function0 function0, AgeVerificationActivity ageVerificationActivity) {
        this.callback = function0;
        this.activity = ageVerificationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 function0 = this.callback;
        AgeVerificationActivity ageVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(ageVerificationActivity, "this$0");
        // A null callback picks the fallback: the button then calls the activity's logout instead
        // of any custom action, whichever button index was pressed.
        if (function0 != null) {
            function0.invoke();
        } else {
            ageVerificationActivity.logout();
        }
    }
}
