/*
 * Receives a ProfileResponse from the presenter's stream and, on success, asks the landing screen
 * to open the profile for the user id in the response data.
 */
package app.landing.account;

import app.landing.LandingScreen;

import com.selrevel.datasource.api.data.profile.ProfileResponse;

import io.reactivex.functions.Consumer;

public final class ProfileConsumer implements Consumer {
    public final LandingPresenter presenter;

    public ProfileConsumer(LandingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        LandingPresenter presenter = this.presenter;
        // Any value other than a ProfileResponse makes this cast throw ClassCastException.
        ProfileResponse response = (ProfileResponse) value;
        // openProfile gets an empty string as its source. Responses other than Success
        // change nothing.
        if (response instanceof ProfileResponse.Success) {
            ((LandingScreen) presenter.screen).openProfile(((ProfileResponse.Success) response).getData().getUserId(), "");
        } else {
            boolean isError = response instanceof ProfileResponse.Error;
        }
    }
}
