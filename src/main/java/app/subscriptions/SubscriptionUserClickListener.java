/*
 * Opens the profile of a subscription's user when its view is clicked. The id reaches the item's
 * handler only when both the user and the handler are non-null; otherwise the click does nothing.
 */
package app.subscriptions;

import android.view.View;

import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;

public final class SubscriptionUserClickListener implements View.OnClickListener {
    public final UserSubscriptionResponse subscription;
    public final SubscriptionItemView adapter;

    public SubscriptionUserClickListener(UserSubscriptionResponse subscription, SubscriptionItemView adapter) {this.subscription = subscription;
        this.adapter = adapter;}

    @Override
    public final void onClick(View view) {
        UserSubscriptionResponse subscription = this.subscription;
        SubscriptionItemView adapter = this.adapter;
        // A null user, which SubscriptionClickListener reports as missing, is silently ignored
        // here.
        User user = subscription.getAttributes().getUser();
        if (user != null) {
            int userId = user.getUserId();
            SubscriptionActionListener listener = adapter.getHandler();
            if (listener != null) {
                listener.openUserProfile(userId);
            }
        }
    }
}
