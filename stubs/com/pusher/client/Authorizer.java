// Stand-in for com.pusher:pusher-java-client (not served by the registry): authorizes private channel subscriptions.
package com.pusher.client;

public interface Authorizer {
    String authorize(String channelName, String socketId);
}
