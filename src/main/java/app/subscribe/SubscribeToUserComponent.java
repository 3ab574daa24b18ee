/*
 * Injection contract that fills a subscription activity's dependencies; HiltContextListener calls
 * it.
 */
package app.subscribe;

import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;

public interface SubscribeToUserComponent {
    void inject(SubscribeToUserActivity subscribeToUserActivity);
}
