/*
 * Reacts to the splash view model's email-verification result by updating stored preferences and
 * choosing the next screen. A verified user goes to the feed. An unverified user goes to the feed
 * with a validation period marked active when skipping is allowed, and otherwise is sent to
 * EmailVerificationActivity in a fresh task. In every case the view model's user info is saved
 * last.
 */
package app.splash.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.refactor.selrevel.splash.SplashActivity;
import com.selrevel.ui.base.ApplicationState;

import androidx.lifecycle.Observer;

import app.messaging.AppPreferences;

public final class LoginStateObserver implements Observer {

    public final SplashActivity activity;

    public LoginStateObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SplashActivity activity = this.activity;
        Boolean verified = (Boolean) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here, before the Boolean is unboxed in the test below.
        Intrinsics.checkNotNullExpressionValue(verified, "it");
        if (verified) {
            ApplicationState.getInstance().getPreferences().setEmailValidationPeriodActive(false);
            ApplicationState.getInstance().getPreferences().setEmailVerified(true);
            // homeOpened keeps the feed from being opened a second time if this observer fires
            // again.
            if (!activity.homeOpened) {
                activity.goToFeed();
            }
        } else {
            ApplicationState.getInstance().getPreferences().setEmailVerified(false);
            // Skipping is allowed only when the LiveData holds exactly TRUE; false or a
            // not-yet-set null both force verification.
            boolean canSkip = Intrinsics.areEqual(activity.getSplashViewModel().canSkipEmailVerification.getValue(), Boolean.TRUE);
            AppPreferences preferences = ApplicationState.getInstance().getPreferences();
            if (!canSkip) {
                preferences.setEmailValidationPeriodActive(false);
                Intent intent = new Intent(activity, EmailVerificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } else {
                preferences.setEmailValidationPeriodActive(true);
                if (!activity.homeOpened) {
                    activity.goToFeed();
                }
            }
        }
        ApplicationState.getInstance().getPreferences().setUserInfo(activity.getSplashViewModel().userInfo);
    }

}
