/*
 * Lets an implementer receive a DiscoverHomeContentFragment through its one method,
 * onHomeContentReady.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;

public interface DiscoverHomeContentCallback {
    public void onHomeContentReady(final DiscoverHomeContentFragment fragment);
}
