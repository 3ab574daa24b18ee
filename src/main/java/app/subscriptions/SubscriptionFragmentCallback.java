/*
 * Single-method callback that gives its implementer a SubscriptionFragment instance.
 */
package app.subscriptions;

import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment;

public interface SubscriptionFragmentCallback {
    void onSubscriptionFragmentReady(SubscriptionFragment subscriptionFragment);
}
