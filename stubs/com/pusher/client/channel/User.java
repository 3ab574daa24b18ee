// Stand-in for com.pusher:pusher-java-client's presence User (not served by the registry): an id and
// the user's info as the JSON text the channel carries.
package com.pusher.client.channel;

public class User {
    private final String id;
    private final String info;

    public User(String id, String info) {
        this.id = id;
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }
}
