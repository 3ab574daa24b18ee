// Stand-in for com.pusher:pusher-java-client's channel (not served by the registry): keeps the
// listeners bound per event name and hands them what emit is given.
package com.pusher.client.channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Channel {
    private final String name;
    private final Map<String, List<SubscriptionEventListener>> bindings = new HashMap<>();

    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always true here, whereas the library's channel reports true only once the server has
     * confirmed the subscription.
     */
    public boolean isSubscribed() {
        return true;
    }

    public void bind(String eventName, SubscriptionEventListener listener) {
        List<SubscriptionEventListener> list = bindings.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            bindings.put(eventName, list);
        }
        list.add(listener);
    }

    public void unbind(String eventName, SubscriptionEventListener listener) {
        List<SubscriptionEventListener> list = bindings.get(eventName);
        if (list != null) list.remove(listener);
    }

    public void emit(String eventName, String data) {
        List<SubscriptionEventListener> list = bindings.get(eventName);
        if (list == null) return;
        PusherEvent event = new PusherEvent(eventName, name, data);
        for (SubscriptionEventListener listener : new ArrayList<>(list)) listener.onEvent(event);
    }
}
