package com.amazonaws.ivs.player;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The properties sent with each analytics event: the stream and a session id, fixed when the store
 * is made (a new store is made on each load), and the player's state when the event is built.
 */
public class PropertiesStore {

    private final MediaPlayer player;
    private final String playSessionId = java.util.UUID.randomUUID().toString();
    private final String url;

    public PropertiesStore(MediaPlayer player) {
        this.player = player;
        url = player.getUri() == null ? "" : player.getUri().toString();
    }

    public JSONObject get(Analytics.Event event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("play_session_id", playSessionId);
        json.put("url", url);
        json.put("time", System.currentTimeMillis() / 1000.0);
        json.put("state", player.getState().name());
        json.put("position", player.getPosition());
        json.put("muted", player.isMuted());
        json.put("live_low_latency", player.isLiveLowLatency());
        json.put("auto_quality", player.isAutoQualityMode());
        json.put("playback_rate", player.getPlaybackRate());
        return json;
    }
}
