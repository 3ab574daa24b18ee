/*
 * Runs after a login once the terms-of-service status arrives, using the AuthResponse captured at
 * construction. It first logs a Branch LOGIN event tagged with the user id. Unaccepted terms open
 * AcceptTermsAndCondActivity. Accepted terms are recorded, and then email verification, date of
 * birth and age validity decide the next step. That step is age verification, an underage dialog
 * that ends the session, or a hand-off to SessionStateObserver or LoginVerificationObserver
 * through the view model's email check.
 */
package app.login.callbacks;

import android.content.Intent;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.ageverification.AgeVerificationActivity;
import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint;
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthIncluded;
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthResponse;
import com.selrevel.ui.base.ApplicationState;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;

import java.util.ArrayList;


import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseObserver implements Observer {
    public final LoginActivity activity;
    /**
     * The login result paired with the terms status. If it is null, the event gets a null user id
     * and the unverified-email branch is taken.
     */
    public final AuthResponse authResponse;

    public LoginResponseObserver(LoginActivity activity, AuthResponse authResponse) {
        this.activity = activity;
        this.authResponse = authResponse;
    }

    @Override
    public final void onChanged(Object value) {
        LoginActivity loginActivity = activity;
        AuthResponse authResponse = this.authResponse;
        // The observed value must be a non-null response with non-null data, because getData() is
        // dereferenced below without checks.
        AcceptTermsAndCondResponse response = (AcceptTermsAndCondResponse) value;
        int zero = LoginActivity.zeroValue;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        BranchUniversalObject buo = new BranchUniversalObject();
        buo.setCanonicalUrl("https://" + loginActivity.getString(R.string.hostNameBuildVariant));
        BranchEvent be = new BranchEvent(BRANCH_STANDARD_EVENT.LOGIN);

        String dob = null;
        String userId = null;
        // Each link of included, user and attributes may be null. Any gap leaves userId null, and
        // that null is still passed to the event.
        AuthIncluded included = authResponse != null ? authResponse.getIncluded() : null;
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
        // The event is logged before any routing, so it is recorded whether or not the terms were
        // accepted.
        be.logEvent(loginActivity);

        if (!response.getData().getAccepted()) {
            final Intent intent = new Intent(loginActivity, AcceptTermsAndCondActivity.class);
            ArrayList<BulletsPoint> bulletsPoints = response.getData().getBulletsPoints();
            // A missing bullet list becomes an empty one, so the extra is always present for the
            // next screen.
            if (bulletsPoints == null) {
                bulletsPoints = new ArrayList<BulletsPoint>();
            }

            intent.putParcelableArrayListExtra("bulletsPoints", bulletsPoints);
            // NEW_TASK together with CLEAR_TASK makes the started screen the only activity in a
            // fresh task, so back does not return to login.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            loginActivity.startActivity(intent);
        } else {
            // Set on every accepted-terms path, before the email branches below.
            loginActivity.getTokenAuthHandler().setTosAccepted(true);
            AuthResponse.Data data = authResponse != null ? authResponse.getData() : null;
            String emailVerifiedAt = data != null ? data.getEmailVerifiedAt() : null;

            // Any non-null verification timestamp counts as verified, and the preference is stored
            // before the age checks.
            if (emailVerifiedAt != null) {
                ApplicationState.getInstance().getPreferences().setEmailVerified(true);
                AuthIncluded verifiedIncluded = authResponse.getIncluded();
                if (verifiedIncluded != null) {
                    User user = verifiedIncluded.getUser();
                    if (user != null) {
                        UserAttributes attributes = user.getAttributes();
                        if (attributes != null) {
                            dob = attributes.getDob();
                        }
                    }
                }

                // A missing dob sends the user to age verification. This includes a null link
                // anywhere in the chain above.
                if (dob == null) {
                    Intent intent = new Intent(loginActivity, AgeVerificationActivity.class);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    );
                    loginActivity.startActivity(intent);
                } else if (!authResponse.getIncluded().getUser().getAttributes().isAgeValid()) {
                    // underage user: show the contact-us dialog and drop the session
                    String contactUsTitle = loginActivity.getResources().getString(R.string.alert_age_verification_contact_us_title);
                    // Reaching this branch means dob was read, so the unchecked included, user and
                    // attributes chain in its condition cannot hit null.
                    Intrinsics.checkNotNullExpressionValue(contactUsTitle, "resources.getString(R.st\u2026ication_contact_us_title)");
                    String content = loginActivity.getResources().getString(R.string.alert_age_verification_content);
                    Intrinsics.checkNotNullExpressionValue(content, "resources.getString(R.st\u2026age_verification_content)");
                    // OK only closes the dialog.
                    loginActivity.setAlertDialog(Dialogs.DialogFactory.createInfoDialog(loginActivity, contactUsTitle, content, DialogTheme.ThemeAlert.INSTANCE, new DialogCallbackRunner(null)));
                    // The dialog is shown first, then the token handler and the stored login data
                    // are cleared. No new screen is started in this case.
                    loginActivity.getAlertDialog().show();
                    loginActivity.getTokenAuthHandler().clear();
                    ApplicationState.getInstance().getPreferences().clearLoginData();
                } else {
                    // Age is valid, so the view model's email check decides the next step through
                    // SessionStateObserver, with this activity as lifecycle owner.
                    loginActivity.getLoginViewModel().checkEmailVerified().observe(loginActivity, new SessionStateObserver(loginActivity));
                }
            } else {
                // Without a verification timestamp the preference is set to false, and
                // LoginVerificationObserver chooses between email verification and landing.
                ApplicationState.getInstance().getPreferences().setEmailVerified(false);
                loginActivity.getLoginViewModel().checkEmailVerified().observe(loginActivity, new LoginVerificationObserver(loginActivity));
            }
        }
    }
}
