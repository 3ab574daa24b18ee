/*
 * Callback whose single method receives a subscribers fragment.
 */
package app.subscribers;

import com.selrevel.refactor.subscribers.SubscribersFragment;

public interface SubscribersCallback {
    void onSubscribers(SubscribersFragment subscribersFragment);
}
