/*
 * Handles the AuthResponse of a completed sign-up. It first logs a Branch COMPLETE_REGISTRATION
 * event with the user id, then routes. With a verified email, the user's age flag chooses between
 * age verification and landing. With an unverified email, a terms-of-service fetch is triggered
 * and its result is handled by TermsAcceptedObserver.
 */
package app.login.callbacks;

import android.content.Intent;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.refactor.ageverification.AgeVerificationActivity;
import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthIncluded;
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthResponse;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;



import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSignupObserver implements Observer {
    public final LoginActivity activity;

    public LoginSignupObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LoginActivity loginActivity = activity;
        AuthResponse it = (AuthResponse) value;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        BranchUniversalObject buo = new BranchUniversalObject();
        buo.setCanonicalUrl("https://" + loginActivity.getString(R.string.hostNameBuildVariant));
        BranchEvent be = new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION);
        Boolean ageValid = null;
        String userId = null;
        // Null-safe walk: a null response or any missing link leaves userId null for the event.
        AuthIncluded included = it != null ? it.getIncluded() : null;
        if (included != null) {
            User user = included.getUser();
            if (user != null) {
                UserAttributes attr = user.getAttributes();
                if (attr != null) {
                    userId = String.valueOf(attr.getId());
                }
            }
        }
        be.addCustomDataProperty("user_id", userId);
        be.addContentItems(buo);
        be.logEvent(loginActivity);

        AuthResponse.Data data = it != null ? it.getData() : null;
        String emailVerifiedAt = data != null ? data.getEmailVerifiedAt() : null;

        // A null response or null data also falls into the unverified branch below.
        if (emailVerifiedAt != null) {
            AuthIncluded verifiedIncluded = it.getIncluded();
            if (verifiedIncluded != null) {
                User user = verifiedIncluded.getUser();
                if (user != null) {
                    UserAttributes attributes = user.getAttributes();
                    if (attributes != null) {
                        ageValid = attributes.isAgeValid();
                    }
                }
            }

            // Throws if the chain above left ageValid null, so a verified response must carry full
            // user attributes.
            Intrinsics.checkNotNull(ageValid);
            if (!ageValid) {
                // The age-verification screen becomes the only activity of a fresh task, as with
                // the other screens started from login.
                Intent intent = new Intent(loginActivity, AgeVerificationActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                loginActivity.startActivity(intent);
            } else {
                loginActivity.navigateToLanding();
            }
        } else {
            // unverified e-mail: terms must be checked first
            loginActivity.getAcceptTermsAndCondViewModel().getStatusToS();
            // Earlier observers are removed before this one is added, so repeated sign-up results
            // do not stack handlers and start the next screen more than once.
            loginActivity.getAcceptTermsAndCondViewModel().getTermsAndCondResponseLiveData().removeObservers(loginActivity);
            loginActivity.getAcceptTermsAndCondViewModel().getTermsAndCondResponseLiveData().observe(loginActivity, new TermsAcceptedObserver(loginActivity));
        }
    }
}
