/*
 * Swipe-to-refresh handler for the home content screen. A refresh gesture only asks the fragment
 * to show its skeleton placeholder; this class does no loading of its own.
 */
package app.discover.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverHomeContentFragment fragment;

    public HomeRefreshListener(final DiscoverHomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DiscoverHomeContentFragment fragment = this.fragment;
        fragment.showSkeleton();
    }
}
