// Stand-in for com.pusher:pusher-java-client (not served by the registry). There is no Pusher server
// here: connecting reports CONNECTING then CONNECTED to the listener, and channels keep their
// bindings in memory, so events reach them only through Channel.emit. The channels subscribed in
// this process are also listed by name, so the backend stand-in can push the events its server
// would send (deliver).
package com.pusher.client;

import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PresenceChannel;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pusher {
    private static final Map<String, List<Channel>> SUBSCRIBED = new HashMap<>();

    /** The server side: hands an event to every channel of that name that a client of this process subscribed. */
    public static void deliver(String channelName, String eventName, String data) {
        List<Channel> targets;
        synchronized (SUBSCRIBED) {
            targets = new ArrayList<>(SUBSCRIBED.getOrDefault(channelName, new ArrayList<>()));
        }
        for (Channel channel : targets) channel.emit(eventName, data);
    }

    /** A new server: no client of this process is subscribed to it yet (the backend stand-in calls this when it starts). */
    public static void reset() {
        synchronized (SUBSCRIBED) {
            SUBSCRIBED.clear();
        }
    }

    private static void listen(Channel channel) {
        synchronized (SUBSCRIBED) {
            SUBSCRIBED.computeIfAbsent(channel.getName(), name -> new ArrayList<>()).add(channel);
        }
    }

    private final String apiKey;
    private final PusherOptions options;
    private final Map<String, Channel> channels = new HashMap<>();
    private ConnectionEventListener listener;
    private ConnectionState state = ConnectionState.DISCONNECTED;

    public Pusher(String apiKey, PusherOptions options) {
        this.apiKey = apiKey;
        this.options = options;
    }

    public Pusher(String apiKey) {
        this(apiKey, new PusherOptions());
    }

    public void connect() {
        connect(listener);
    }

    public void connect(ConnectionEventListener eventListener, ConnectionState... connectionStates) {
        listener = eventListener;
        moveTo(ConnectionState.CONNECTING);
        moveTo(ConnectionState.CONNECTED);
    }

    public void disconnect() {
        if (state == ConnectionState.DISCONNECTED) return;
        moveTo(ConnectionState.DISCONNECTING);
        moveTo(ConnectionState.DISCONNECTED);
    }

    public Channel subscribe(String channelName) {
        Channel channel = channels.get(channelName);
        if (channel == null) {
            channel = new Channel(channelName);
            channels.put(channelName, channel);
            listen(channel);
        }
        return channel;
    }

    // Without a server the subscription succeeds at once, with the users the channel already holds
    public PresenceChannel subscribePresence(String channelName, PresenceChannelEventListener listener, String... eventNames) {
        PresenceChannel channel = new PresenceChannel(channelName);
        channels.put(channelName, channel);
        listen(channel);
        for (String eventName : eventNames) channel.bind(eventName, listener);
        listener.onSubscriptionSucceeded(channelName);
        listener.onUsersInformationReceived(channelName, channel.getUsers());
        return channel;
    }

    public PresenceChannel getPresenceChannel(String channelName) {
        Channel channel = channels.get(channelName);
        return channel instanceof PresenceChannel ? (PresenceChannel) channel : null;
    }

    public void unsubscribe(String channelName) {
        Channel channel = channels.remove(channelName);
        synchronized (SUBSCRIBED) {
            if (channel != null && SUBSCRIBED.containsKey(channelName)) SUBSCRIBED.get(channelName).remove(channel);
        }
    }

    public Channel getChannel(String channelName) {
        return channels.get(channelName);
    }

    public ConnectionState getConnectionState() {
        return state;
    }

    private void moveTo(ConnectionState next) {
        ConnectionStateChange change = new ConnectionStateChange(state, next);
        state = next;
        if (listener != null) listener.onConnectionStateChange(change);
    }
}
