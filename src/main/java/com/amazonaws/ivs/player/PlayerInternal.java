package com.amazonaws.ivs.player;

import android.net.Uri;

/**
 * The player's side of the calls made on it, for listeners that need to know what was asked of the
 * player (analytics), as opposed to what it then did.
 */
public interface PlayerInternal {

    /** Told of each call made on the player. */
    interface PlaybackListener {
        void onLoad(Uri uri);

        void onSetQuality(Quality quality, Quality abrQuality, boolean automatic);

        void onSetAutoQualityMode(boolean abrEnabled, boolean automatic);

        void onSeek();

        void onPlay();

        void onPause();

        void onRelease();
    }

    void addPlaybackListener(PlaybackListener listener);

    void removePlaybackListener(PlaybackListener listener);
}
