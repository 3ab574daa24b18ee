/*
 * Handles a click on a subscription item. A subscription without a user tells the item's handler
 * that the user is missing; otherwise a product platform equal to "android" asks the handler to
 * manage the subscription, and any other platform does nothing. A null handler turns either case
 * into a no-op.
 */
package app.subscriptions;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final UserSubscriptionResponse subscription;
    public final SubscriptionItemView adapter;

    public SubscriptionClickListener(UserSubscriptionResponse subscription, SubscriptionItemView adapter) {this.subscription = subscription;
        this.adapter = adapter;}

    @Override
    public final void onClick(View view) {
        UserSubscriptionResponse subscription = this.subscription;
        SubscriptionItemView adapter = this.adapter;
        if (subscription.getAttributes().getUser() == null) {
            SubscriptionActionListener listener = adapter.getHandler();
            if (listener != null) {
                listener.onSubscriptionUserMissing();
            }
        } else if (Intrinsics.areEqual(subscription.getAttributes().getProduct().getAttributes().getPlatform(), "android")) {
            // Only subscriptions bought on Android can be managed here
            SubscriptionActionListener listener = adapter.getHandler();
            if (listener != null) {
                listener.manageSubscription(subscription);
            }
        }
    }
}
