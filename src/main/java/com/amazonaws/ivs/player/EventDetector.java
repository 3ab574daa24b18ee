/*
 * Turns player callbacks into PlayerStateTracker events, which the tracker posts through the
 * handler it was built with. Analytics registers one detector as both a listener and a playback
 * listener, passing its EventHandler in. Loads, errors, user-driven quality and seek actions,
 * release and some state changes each advance the tracker. The callbacks with empty bodies report
 * nothing.
 */
package com.amazonaws.ivs.player;

import android.net.Uri;
import android.os.Handler;

import java.nio.ByteBuffer;

/**
 * Listens for events we need in order to calculate properties.
 */
public class EventDetector extends Player.Listener implements PlayerInternal.PlaybackListener {

    /** Used to keep track of events. */
    private final PlayerStateTracker tracker;

    /**
     * Create a new EventDetector.
     * @param handler A handler to post tracker messages to on the main thread.
     */
    public EventDetector(Handler handler) {
        tracker = new PlayerStateTracker(handler);
    }

    @Override
    public void onLoad(Uri uri) {
        tracker.advance(PlayerStateTracker.Event.LOAD);
    }

    @Override
    public void onError(PlayerException exception) {
        tracker.advance(PlayerStateTracker.Event.ERROR);
    }

    @Override
    public void onRebuffering() {

    }

    @Override
    public void onDurationChanged(long duration) {

    }

    @Override
    public void onMetadata(String type, ByteBuffer data) {

    }

    @Override
    public void onSeekCompleted(long time) {

    }

    @Override
    public void onQualityChanged(Quality quality) {

    }

    @Override
    public void onSetQuality(Quality quality, Quality abrQuality, boolean automatic) {
        // Only a quality change made by the user counts as CONTROL. A change the adaptive logic
        // makes on its own (automatic is true) is not reported.
        if (!automatic)
            tracker.advance(PlayerStateTracker.Event.CONTROL);
    }

    @Override
    public void onSetAutoQualityMode(boolean abrEnabled, boolean automatic) {
        // Switching auto-quality mode follows the same rule: only a user action advances the
        // tracker.
        if (!automatic)
            tracker.advance(PlayerStateTracker.Event.CONTROL);
    }

    @Override
    public void onSeek() {
        // Every seek is treated as a user control action.
        tracker.advance(PlayerStateTracker.Event.CONTROL);
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onNetworkUnavailable() {

    }

    @Override
    public void onRelease() {
        // Releasing the player reports the same IDLE event as the IDLE and ENDED states below.
        tracker.advance(PlayerStateTracker.Event.IDLE);
    }

    @Override
    public void onCue(Cue cue) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onStateChanged(Player.State state) {
        // Only IDLE, ENDED, BUFFERING and PLAYING advance the tracker. The switch has no default,
        // so any other state produces no event.
        switch (state) {
            case IDLE:
            case ENDED:
                tracker.advance(PlayerStateTracker.Event.IDLE);
                break;
            case BUFFERING:
                tracker.advance(PlayerStateTracker.Event.BUFFERING);
                break;
            case PLAYING:
                tracker.advance(PlayerStateTracker.Event.PLAYING);
                break;
        }
    }
}
