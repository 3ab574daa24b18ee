package com.amazonaws.ivs.player;

import android.net.Uri;

/**
 * A media source the player loads, such as an HLS stream.
 */
public interface Source {

    /**
     * Told when a source has loaded or failed to load.
     */
    interface Listener {
        void onLoad(Source source);

        void onError(LoadError error);
    }

    String getId();

    Uri getUri();

    void release();
}
