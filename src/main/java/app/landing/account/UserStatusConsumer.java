/*
 * Applies a successful user-status response. The loves count is sent to the landing store, and the
 * slots-available preference is set from the subscriptionsAvailable count; error and other
 * responses change nothing.
 */
package app.landing.account;

import app.landing.LandingScreen;
import app.landing.LandingStore;

import com.selrevel.datasource.api.data.profile.UserStatusResponse;
import com.selrevel.ui.base.ApplicationState;

import io.reactivex.functions.Consumer;

public final class UserStatusConsumer implements Consumer {
    public final LandingPresenter presenter;

    public UserStatusConsumer(LandingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        LandingPresenter presenter = this.presenter;
        UserStatusResponse response = (UserStatusResponse) obj;
        if (response instanceof UserStatusResponse.Success) {
            LandingStore store = (LandingStore) presenter.store;
            UserStatusResponse.Success success = (UserStatusResponse.Success) response;
            store.setLovesCount(success.getData().getAttributes().getLoves());
            int subscriptionsAvailable = success.getData().getAttributes().getSubscriptionsAvailable();
            // Only a boolean is kept: 3 available subscriptions stores true, while 0 or a negative
            // count stores false.
            ApplicationState.getInstance().getPreferences().setSlotsAvailable(subscriptionsAvailable > 0);
            if (subscriptionsAvailable > 0) {
                ((LandingScreen) presenter.screen).showSubscriptionUnavailable();
            }
        } else {
            boolean isError = response instanceof UserStatusResponse.Error;
        }
    }
}
