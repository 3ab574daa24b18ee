/*
 * Keeps the player's state, position and settings in fields and reports to two listener sets in
 * different ways: each PlaybackListener hears of a call at once, on the calling thread and before
 * anything changes, while each Listener hears the outcome later through runnables posted to the
 * main looper. Every state move goes through setState, which drops a move to the current state.
 * The constructor hands this player to a new Analytics, which is not kept in a field.
 */
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player behind PlayerView. The SDK's native decoder can't be had, so this plays nothing: a
 * loaded stream becomes READY at once, and play, pause, seek and release only move the state and
 * the position. Listeners hear of each change on the main thread, as they would from the SDK.
 */
public class MediaPlayer implements Player, PlayerInternal {

    /**
     * Built on the main looper, so each posted callback runs on the main thread whichever thread
     * called the player.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write sets let a listener add or remove listeners from inside a callback without
     * disturbing the running loop; adding one twice keeps one.
     */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Set<PlaybackListener> playbackListeners = new CopyOnWriteArraySet<>();

    private Uri uri;
    private State state = State.IDLE;
    private long position;
    private long duration;
    private boolean muted;
    private boolean looping;
    private boolean liveLowLatency;
    private long initialBufferDuration;
    private boolean autoQualityMode = true;
    private int autoMaxWidth;
    private int autoMaxHeight;
    private float playbackRate = 1f;

    public MediaPlayer(Context context) {
        new Analytics(context, this);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addPlaybackListener(PlaybackListener listener) {
        playbackListeners.add(listener);
    }

    @Override
    public void removePlaybackListener(PlaybackListener listener) {
        playbackListeners.remove(listener);
    }

    @Override
    public void load(Uri uri) {
        this.uri = uri;
        position = 0;
        // Playback listeners are told before the state moves, so they see the load while the
        // previous state still holds.
        for (PlaybackListener l : playbackListeners)
            l.onLoad(uri);
        // A live stream has no duration; nothing is decoded here, so no stream has one.
        duration = -1;
        // The runnable reads duration when it runs, not when it is posted.
        handler.post(() -> {
            for (Listener l : listeners)
                l.onDurationChanged(duration);
        });
        setState(State.READY);
    }

    @Override
    public void play() {
        for (PlaybackListener l : playbackListeners)
            l.onPlay();
        // Before any load, or after release, uri is null: play is still reported to playback
        // listeners but the state stays.
        if (uri != null)
            setState(State.PLAYING);
    }

    @Override
    public void pause() {
        for (PlaybackListener l : playbackListeners)
            l.onPause();
        // Pausing from IDLE, READY or ENDED changes nothing but the report.
        if (state == State.PLAYING || state == State.BUFFERING)
            setState(State.READY);
    }

    @Override
    public void seekTo(long time) {
        for (PlaybackListener l : playbackListeners)
            l.onSeek();
        // Only a positive duration bounds the seek; with the -1 set by load, seekTo(-500) gives 0
        // and seekTo(9000) gives 9000, while a duration of 5000 would cap 9000 at 5000.
        position = duration > 0 ? Math.min(Math.max(time, 0), duration) : Math.max(time, 0);
        // Captured so the callback reports this seek's target even if another seek changes
        // position before it runs.
        final long completed = position;
        handler.post(() -> {
            for (Listener l : listeners)
                l.onSeekCompleted(completed);
        });
    }

    @Override
    public void release() {
        for (PlaybackListener l : playbackListeners)
            l.onRelease();
        uri = null;
        position = 0;
        setState(State.IDLE);
    }

    private void setState(final State newState) {
        // Returning here means a repeated play posts no second onStateChanged.
        if (state == newState)
            return;
        state = newState;
        // newState is captured, so listeners get each state in order even when state has moved on
        // before the runnable runs.
        handler.post(() -> {
            for (Listener l : listeners)
                l.onStateChanged(newState);
        });
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLiveLowLatency() {
        return liveLowLatency;
    }

    @Override
    public void setLiveLowLatencyEnabled(boolean enabled) {
        liveLowLatency = enabled;
    }

    @Override
    public void setInitialBufferDuration(long duration) {
        initialBufferDuration = duration;
    }

    public boolean isAutoQualityMode() {
        return autoQualityMode;
    }

    @Override
    public void setAutoQualityMode(boolean enabled) {
        autoQualityMode = enabled;
        for (PlaybackListener l : playbackListeners)
            l.onSetAutoQualityMode(enabled, false);
    }

    @Override
    public void setAutoMaxVideoSize(int width, int height) {
        autoMaxWidth = width;
        autoMaxHeight = height;
    }

    public float getPlaybackRate() {
        return playbackRate;
    }

    @Override
    public void setPlaybackRate(float rate) {
        playbackRate = rate;
    }
}
