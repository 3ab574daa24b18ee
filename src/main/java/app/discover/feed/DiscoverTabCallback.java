/*
 * Single-method callback that hands a DiscoverTabContentFragment to its implementer.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment;

public interface DiscoverTabCallback {
    void onTabContentReady(DiscoverTabContentFragment discoverTabContentFragment);
}
