// Stand-in for com.pusher:pusher-java-client's ConnectionState (not served by the registry).
package com.pusher.client.connection;

public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, RECONNECTING, ALL
}
