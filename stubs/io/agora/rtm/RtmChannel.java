// Stand-in for Agora RTM's RtmChannel (io.agora.rtm:rtm-sdk is not served): a channel of the in-memory hub kept by
// RtmClient. Joining and leaving tell the other members (joined/left and the new count); a message goes to them.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins, leaves and sends on a channel held in RtmClient's shared static map. Each call copies the
 * member list under the RtmClient class lock, then posts the callback and listener events to the
 * main looper. The other members hear a join, a leave or a message, and on a join or a leave every
 * member still in the list also gets the new count.
 */
public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            RtmClient.fail(callback, 102, "not logged in");
            return;
        }
        if (joined) {
            RtmClient.fail(callback, 6, "already joined");
            return;
        }
        joined = true;
        List<RtmChannel> members;
        synchronized (RtmClient.class) {
            RtmClient.channels.computeIfAbsent(channelId, id -> new ArrayList<>()).add(this);
            members = RtmClient.members(channelId);
        }
        RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
        RtmClient.main.post(() -> {
            if (callback != null) callback.onSuccess(null);
            for (RtmChannel other : members) {
                if (other != this) other.listener.onMemberJoined(me);
                other.listener.onMemberCountUpdated(members.size());
            }
        });
    }

    public void leave(ResultCallback<Void> callback) {
        if (!joined) {
            RtmClient.fail(callback, 1, "not in the channel");
            return;
        }
        joined = false;
        List<RtmChannel> members;
        synchronized (RtmClient.class) {
            List<RtmChannel> list = RtmClient.channels.get(channelId);
            if (list != null) list.remove(this);
            members = RtmClient.members(channelId);
        }
        RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
        RtmClient.main.post(() -> {
            if (callback != null) callback.onSuccess(null);
            for (RtmChannel other : members) {
                other.listener.onMemberLeft(me);
                other.listener.onMemberCountUpdated(members.size());
            }
        });
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (!joined) {
            RtmClient.fail(callback, 4, "not in the channel");
            return;
        }
        RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
        List<RtmChannel> members = RtmClient.members(channelId);
        String text = message.getText();
        RtmClient.main.post(() -> {
            for (RtmChannel other : members) {
                if (other != this) other.listener.onMessageReceived(new RtmMessage(text), me);
            }
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void release() {
        if (joined) leave(null);
    }
}
