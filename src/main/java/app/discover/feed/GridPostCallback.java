package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment;

/**
 * Callback invoked with the grid post fragment once it is ready.
 */
public interface GridPostCallback {
    void onGridPostReady(DiscoverTabGridPostFragment discoverTabGridPostFragment);
}
