// Stand-in for Agora RTM's RtmClient (io.agora.rtm:rtm-sdk is not served). The clients of this process share one
// in-memory hub: a client logs in under a user id, channel messages go to the channel's other members and peer
// messages to the client logged in under that id. Answers and events are posted to the main looper.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps static maps from user id to logged-in client and from channel id to joined channels,
 * guarded by the class lock, and posts every answer and event to the main looper. A client must
 * log in before it joins a channel or sends to a peer.
 */
public class RtmClient {
    /** Connection states and reasons reported to the listener. */
    static final int STATE_DISCONNECTED = 1, STATE_CONNECTING = 2, STATE_CONNECTED = 3;
    static final int REASON_LOGIN = 1, REASON_LOGIN_SUCCESS = 2, REASON_LOGOUT = 8;

    static final Map<String, RtmClient> loggedIn = new HashMap<>();
    static final Map<String, List<RtmChannel>> channels = new HashMap<>();
    static final Handler main = new Handler(Looper.getMainLooper());

    final RtmClientListener listener;
    String userId;
    private boolean released;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * The context and app id are not used, so any app id is accepted here, while the Agora SDK
     * checks it.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (released || userId == null || userId.isEmpty()) {
            fail(callback, 3, "invalid user id");
            return;
        }
        this.userId = userId;
        synchronized (RtmClient.class) {
            loggedIn.put(userId, this);
        }
        main.post(() -> {
            listener.onConnectionStateChanged(STATE_CONNECTING, REASON_LOGIN);
            listener.onConnectionStateChanged(STATE_CONNECTED, REASON_LOGIN_SUCCESS);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        String id = userId;
        userId = null;
        synchronized (RtmClient.class) {
            if (id != null && loggedIn.get(id) == this) loggedIn.remove(id);
        }
        main.post(() -> {
            if (id != null) listener.onConnectionStateChanged(STATE_DISCONNECTED, REASON_LOGOUT);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (released || channelId == null || channelId.isEmpty()) return null;
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        RtmClient peer;
        synchronized (RtmClient.class) {
            peer = userId == null ? null : loggedIn.get(peerId);
        }
        if (peer == null) {
            fail(callback, 3, "peer not online");
            return;
        }
        String from = userId;
        RtmMessage copy = new RtmMessage(message.getText());
        main.post(() -> {
            peer.listener.onMessageReceived(copy, from);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void release() {
        released = true;
        if (userId != null) logout(null);
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) main.post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }

    static synchronized List<RtmChannel> members(String channelId) {
        List<RtmChannel> list = channels.get(channelId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
