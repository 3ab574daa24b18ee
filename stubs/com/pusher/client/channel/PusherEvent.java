// Stand-in for com.pusher:pusher-java-client's PusherEvent (not served by the registry).
package com.pusher.client.channel;

/**
 * Unlike the library's event, this one carries no user id or other properties beyond the event
 * name, channel name and data.
 */
public class PusherEvent {
    private final String eventName;
    private final String channelName;
    private final String data;

    public PusherEvent(String eventName, String channelName, String data) {
        this.eventName = eventName;
        this.channelName = channelName;
        this.data = data;
    }

    public String getEventName() {
        return eventName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getData() {
        return data;
    }
}
