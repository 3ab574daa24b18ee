/*
 * Injects the email verification activity's dependencies when its context becomes available. The
 * activity's injected flag makes sure this is done at most once.
 */
package emailverification.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.refactor.emailverification.Hilt_EmailVerificationActivity;

public class EmailVerificationContextListener implements OnContextAvailableListener {
    public final Hilt_EmailVerificationActivity activity;

    public EmailVerificationContextListener(Hilt_EmailVerificationActivity hilt_EmailVerificationActivity) {
        this.activity = hilt_EmailVerificationActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_EmailVerificationActivity hilt_EmailVerificationActivity = this.activity;
        // inject the activity's dependencies only once
        if (!hilt_EmailVerificationActivity.injected) {
            // The flag is set before inject runs, so a later callback skips injection even if this
            // one throws. The cast below fails with ClassCastException if the component does not
            // implement EmailVerificationComponent.
            hilt_EmailVerificationActivity.injected = true;
            ((EmailVerificationComponent) hilt_EmailVerificationActivity.generatedComponent()).inject((EmailVerificationActivity) hilt_EmailVerificationActivity);
        }
    }
}
