// Stand-in for com.pusher:pusher-java-client's PresenceChannelEventListener (not served by the registry).
package com.pusher.client.channel;

import java.util.Set;

public interface PresenceChannelEventListener extends SubscriptionEventListener {
    void onUsersInformationReceived(String channelName, Set<User> users);

    void userSubscribed(String channelName, User user);

    void userUnsubscribed(String channelName, User user);

    void onAuthenticationFailure(String message, Exception e);

    void onSubscriptionSucceeded(String channelName);
}
