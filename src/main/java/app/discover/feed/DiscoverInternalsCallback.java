/*
 * Single-method callback through which a DiscoverInternalsFragment is handed to an implementer.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;

public interface DiscoverInternalsCallback {
    void onInternalsReady(DiscoverInternalsFragment discoverInternalsFragment);
}
