/*
 * Decides the outcome of a date-of-birth profile update from the ProfileResponse posted back to
 * AgeVerificationActivity. A Success whose attributes report a valid age saves verification with
 * the returned date of birth. A Success with an invalid age shows a non-verified confirm dialog
 * with ContinueVerificationAction as its action. Any other response, including null, saves
 * verification as false with no date.
 */
package ageverification.ui;

import androidx.lifecycle.Observer;

import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.refactor.ageverification.AgeVerificationActivity;
import com.selrevel.refactor.ageverification.ContinueVerificationAction;

import kotlin.jvm.internal.Intrinsics;

public final class AgeVerificationObserver implements Observer {
    public final AgeVerificationActivity activity;

    public AgeVerificationObserver(AgeVerificationActivity ageVerificationActivity) {
        this.activity = ageVerificationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AgeVerificationActivity ageVerificationActivity = this.activity;
        ProfileResponse profileResponse = (ProfileResponse) value;
        Intrinsics.checkNotNullParameter(ageVerificationActivity, "this$0");
        if (profileResponse instanceof ProfileResponse.Success) {
            ProfileResponse.Success success = (ProfileResponse.Success) profileResponse;
            if (success.getData().getAttributes().isAgeValid()) {
                // isAgeValid is known to be true here, so the saved flag is always true on this
                // path.
                ageVerificationActivity.saveAgeVerification(success.getData().getAttributes().isAgeValid(), success.getData().getAttributes().getDob());
                return;
            }
            ageVerificationActivity.showConfirmDialog(false, new ContinueVerificationAction(ageVerificationActivity));
            return;
        }
        // null also lands here, because instanceof is false for null.
        ageVerificationActivity.saveAgeVerification(false, null);
    }
}
