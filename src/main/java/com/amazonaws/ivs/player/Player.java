package com.amazonaws.ivs.player;

import android.net.Uri;

import java.nio.ByteBuffer;

/**
 * A player of one stream at a time: load a URI, then play, pause, seek and release it. State
 * changes and other events reach the added listeners on the main thread.
 */
public interface Player {

    /** Playback state. */
    enum State {
        IDLE,
        READY,
        BUFFERING,
        PLAYING,
        ENDED
    }

    /** Receives player events. */
    abstract class Listener {
        public abstract void onCue(Cue cue);

        public abstract void onDurationChanged(long duration);

        public abstract void onStateChanged(State state);

        public abstract void onError(PlayerException exception);

        public abstract void onRebuffering();

        public abstract void onSeekCompleted(long time);

        public abstract void onVideoSizeChanged(int width, int height);

        public abstract void onQualityChanged(Quality quality);

        public void onMetadata(String type, ByteBuffer data) {
        }

        public void onNetworkUnavailable() {
        }

        public void onSyncTimeChanged(long syncTime) {
        }

        public void onAnalyticsEvent(String name, String properties) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void load(Uri uri);

    void play();

    void pause();

    void seekTo(long time);

    void release();

    State getState();

    long getPosition();

    long getDuration();

    boolean isMuted();

    void setMuted(boolean muted);

    void setLooping(boolean looping);

    void setLiveLowLatencyEnabled(boolean enabled);

    void setInitialBufferDuration(long duration);

    void setAutoQualityMode(boolean enabled);

    void setAutoMaxVideoSize(int width, int height);

    void setPlaybackRate(float rate);
}
