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
    public final void onChanged(Object obj) {
        AcceptTermsAndCondActivity acceptTermsAndCondActivity = this.activity;
        Boolean bool = (Boolean) obj;
        // On true, uploading is cleared, comments are enabled and the next screen opens.
        if (bool.booleanValue()) {
            ApplicationState.getInstance().getPreferences().setUploading(false);
            ApplicationState.getInstance().getPreferences().setCommentsEnabled(true);
            acceptTermsAndCondActivity.navigateNext();
        } else {
            ApplicationState.getInstance().getPreferences().setCommentsEnabled(false);
            // The value must equal Boolean.TRUE; a null or false value takes the
            // email-verification path.
            boolean emailVerified = kotlin.jvm.internal.Intrinsics.areEqual(acceptTermsAndCondActivity.getViewModel().isEmailVerified.getValue(), Boolean.TRUE);
            MediaSettings mediaSettings = ApplicationState.getInstance().getPreferences();
            // Unverified users go to email verification with uploading off; verified ones continue
            // with uploading on.
            if (!emailVerified) {
                mediaSettings.setUploading(false);
                Intent intent = new Intent(acceptTermsAndCondActivity, EmailVerificationActivity.class);
                intent.setFlags(67141632);
                acceptTermsAndCondActivity.startActivity(intent);
            } else {
                mediaSettings.setUploading(true);
                acceptTermsAndCondActivity.navigateNext();
            }
        }
        // Runs on every branch: progress is copied and this activity finishes, even after starting
        // another.
        ApplicationState.getInstance().getPreferences().setProgress(acceptTermsAndCondActivity.getViewModel().progress);
        acceptTermsAndCondActivity.finish();
    }
}
