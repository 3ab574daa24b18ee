// Stand-in for com.pusher:pusher-java-client's ConnectionStateChange (not served by the registry).
package com.pusher.client.connection;

public class ConnectionStateChange {
    private final ConnectionState previousState;
    private final ConnectionState currentState;

    public ConnectionStateChange(ConnectionState previousState, ConnectionState currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    public ConnectionState getPreviousState() {
        return previousState;
    }

    public ConnectionState getCurrentState() {
        return currentState;
    }
}
