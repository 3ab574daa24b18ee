// Stand-in for com.pusher:pusher-java-client's SubscriptionEventListener (not served by the registry).
package com.pusher.client.channel;

public interface SubscriptionEventListener {
    void onEvent(PusherEvent event);

    default void onError(String message, Exception e) {
    }
}
