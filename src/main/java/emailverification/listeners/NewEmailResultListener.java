/*
 * Receives the result of the screen used to enter a new address and stores the returned address in
 * the view model's newEmail LiveData. EmailVerifiedObserver compares that value with the current
 * email.
 */
package emailverification.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NewEmailResultListener implements ActivityResultCallback<ActivityResult> {
    public final EmailVerificationActivity activity;

    public NewEmailResultListener(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        // A cancelled or other result leaves the view model email unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            // The result data and the newEmail extra may each be missing, and either case leaves
            // newEmail as it was.
            String newEmail = intent != null ? intent.getStringExtra("newEmail") : null;
            if (newEmail != null) {
                // setValue must run on the main thread, and activity result callbacks are
                // delivered there.
                emailVerificationActivity.getViewModel().getNewEmail().setValue(newEmail);
            }
        }
    }
}
