// Stand-in for com.pusher:pusher-java-client's PresenceChannel (not served by the registry): a channel
// that also keeps the set of users present in it.
package com.pusher.client.channel;

import java.util.LinkedHashSet;
import java.util.Set;

public class PresenceChannel extends Channel {
    private final Set<User> users = new LinkedHashSet<>();

    public PresenceChannel(String name) {
        super(name);
    }

    public Set<User> getUsers() {
        return users;
    }
}
