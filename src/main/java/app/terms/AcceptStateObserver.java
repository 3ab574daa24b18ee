package app.terms;

import android.content.Intent;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.ui.base.ApplicationState;

import app.pusher.MediaSettings;

import androidx.lifecycle.Observer;

public final class AcceptStateObserver implements Observer {
    public final AcceptTermsAndCondActivity activity;

    public AcceptStateObserver(AcceptTermsAndCondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AcceptTermsAndCondActivity acceptTermsAndCondActivity = this.activity;
        Boolean accepted = (Boolean) value;
        // On true, the e-mail validation period is cleared, comments are enabled and the next screen opens.
        if (accepted.booleanValue()) {
            ApplicationState.getInstance().getPreferences().setEmailValidationPeriodActive(false);
            ApplicationState.getInstance().getPreferences().setCommentsEnabled(true);
            acceptTermsAndCondActivity.goToFeed();
        } else {
            ApplicationState.getInstance().getPreferences().setCommentsEnabled(false);
            // The value must equal Boolean.TRUE; a null or false value takes the
            // email-verification path.
            boolean emailVerified = kotlin.jvm.internal.Intrinsics.areEqual(acceptTermsAndCondActivity.getEmailVerificationViewModel().getVerified().getValue(), Boolean.TRUE);
            MediaSettings mediaSettings = ApplicationState.getInstance().getPreferences();
            // Unverified users go to email verification with the validation period off; verified ones
            // continue with it on.
            if (!emailVerified) {
                mediaSettings.setEmailValidationPeriodActive(false);
                Intent intent = new Intent(acceptTermsAndCondActivity, EmailVerificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                acceptTermsAndCondActivity.startActivity(intent);
            } else {
                mediaSettings.setEmailValidationPeriodActive(true);
                acceptTermsAndCondActivity.goToFeed();
            }
        }
        // Runs on every branch: the days left to validate are copied and this activity finishes, even after starting
        // another.
        ApplicationState.getInstance().getPreferences().setEmailValidationDaysLeft(acceptTermsAndCondActivity.getEmailVerificationViewModel().getDaysToValidateEmail());
        acceptTermsAndCondActivity.finish();
    }
}
