// Stand-in for com.pusher:pusher-java-client (not served by the registry): the connection options.
package com.pusher.client;

public class PusherOptions {
    private String cluster;

    public PusherOptions setCluster(String cluster) {
        this.cluster = cluster;
        return this;
    }

    public String getCluster() {
        return cluster;
    }
}
