// Stand-in for com.pusher:pusher-java-client (not served by the registry): the connection options.
package com.pusher.client;

public class PusherOptions {
    private String cluster;
    private Authorizer authorizer;

    public PusherOptions setCluster(String cluster) {
        this.cluster = cluster;
        return this;
    }

    public String getCluster() {
        return cluster;
    }

    public PusherOptions setAuthorizer(Authorizer authorizer) {
        this.authorizer = authorizer;
        return this;
    }

    public Authorizer getAuthorizer() {
        return authorizer;
    }
}
