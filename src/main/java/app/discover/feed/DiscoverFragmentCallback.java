/*
 * Lets an implementer receive a DiscoverFragment through onFragmentReady.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;

public interface DiscoverFragmentCallback {
    public void onFragmentReady(final DiscoverFragment fragment);
}
