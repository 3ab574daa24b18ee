package app.login.callbacks;

import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthResponse;

import androidx.lifecycle.Observer;

/**
 * Resets the accept-terms state and observes its auth response together with the received
 * authentication response.
 */
public final class AuthResponseObserver implements Observer {

    public final LoginActivity activity;

    public AuthResponseObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        LoginActivity activity = this.activity;
        AuthResponse authResponse = (AuthResponse) it;
        // The state is reset before the observer is registered. Each response replaces the earlier
        // observer tied to the activity's lifecycle.
        activity.getAcceptTermsAndCondViewModel().getTermsAndCondResponseLiveData().removeObservers(activity);
        activity.getAcceptTermsAndCondViewModel().getStatusToS();
        activity.getAcceptTermsAndCondViewModel().getTermsAndCondResponseLiveData().observe(activity, new LoginResponseObserver(activity, authResponse));
    }

}
