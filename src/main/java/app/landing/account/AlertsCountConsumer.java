/*
 * Badge updater for an RxJava stream: on a Success response the notifications count goes to the
 * landing store's badge, and other response subtypes are ignored.
 */
package app.landing.account;

import app.landing.LandingStore;

import com.selrevel.datasource.api.data.profile.AlertsQuantityResponse;

import io.reactivex.functions.Consumer;

public final class AlertsCountConsumer implements Consumer {
    public final LandingPresenter presenter;

    public AlertsCountConsumer(LandingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        LandingPresenter presenter = this.presenter;
        // Any value other than an AlertsQuantityResponse makes this cast throw ClassCastException.
        AlertsQuantityResponse response = (AlertsQuantityResponse) value;
        if (response instanceof AlertsQuantityResponse.Success) {
            ((LandingStore) presenter.store).showNotificationsBadge(((AlertsQuantityResponse.Success) response).getNotifications());
        }
    }
}
