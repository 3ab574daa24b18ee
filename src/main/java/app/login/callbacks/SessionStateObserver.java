package app.login.callbacks;

import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.ui.base.ApplicationState;

import androidx.lifecycle.Observer;

/**
 * Stores the received login flag and the user identifier in the session, then navigates on.
 */
public final class SessionStateObserver implements Observer {

    public final LoginActivity activity;

    public SessionStateObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        LoginActivity activity = this.activity;
        Boolean aBoolean = (Boolean) it;
        // A null value leaves the session unchanged, but navigation to the landing screen still
        // happens.
        if (aBoolean != null) {
            ApplicationState.getInstance().getPreferences().setLoggedIn(aBoolean);
            // The days left to validate are read from the view model at the time of this change.
            ApplicationState.getInstance().getPreferences().setEmailValidationDaysLeft(activity.getLoginViewModel().daysToValidateEmail);
        }
        activity.navigateToLanding();
    }

}
