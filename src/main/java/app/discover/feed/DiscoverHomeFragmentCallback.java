/*
 * Lets an implementer receive a DiscoverHomeFragment through onHomeFragmentReady.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

public interface DiscoverHomeFragmentCallback {
    public void onHomeFragmentReady(final DiscoverHomeFragment fragment);
}
