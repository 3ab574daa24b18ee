/*
 * Routes a sign-up with an unverified email once the terms-of-service status arrives. Unaccepted
 * terms open AcceptTermsAndCondActivity with the bullet points to show. Accepted terms are
 * recorded on the token handler and EmailVerificationActivity opens with fromSignup set. Either
 * screen starts as the only activity of a new task, which ends the login screen's task.
 */
package app.login.callbacks;

import android.content.Intent;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse;
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAcceptedObserver implements Observer {
    public final LoginActivity activity;

    public TermsAcceptedObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        final LoginActivity loginActivity = activity;
        // The value must be a non-null response with non-null data, because getData() is called
        // without checks.
        AcceptTermsAndCondResponse response = (AcceptTermsAndCondResponse) value;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (!response.getData().getAccepted()) {
            final Intent intent = new Intent(loginActivity, AcceptTermsAndCondActivity.class);
            ArrayList<BulletsPoint> bulletsPoints = response.getData().getBulletsPoints();
            // A null bullet list is replaced by an empty one, so the target screen always receives
            // the extra.
            if (bulletsPoints == null) {
                bulletsPoints = new ArrayList<>();
            }

            intent.putParcelableArrayListExtra("bulletsPoints", bulletsPoints);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            loginActivity.startActivity(intent);
        } else {
            // Acceptance is stored on the token handler before the screen changes.
            loginActivity.getTokenAuthHandler().setTosAccepted(true);
            Intent intent = new Intent(loginActivity, EmailVerificationActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            intent.putExtra("fromSignup", true);
            loginActivity.startActivity(intent);
        }
    }
}
