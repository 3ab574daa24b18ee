/*
 * Swipe-to-refresh handler for the internals screen. It empties the view model's lists, requests
 * internal data again with a null argument, hides the recycler, shows the type icon and resets the
 * adapter.
 */
package app.discover.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel;

public final class InternalsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverInternalsFragment fragment;

    public InternalsRefreshListener(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DiscoverInternalsFragment fragment = this.fragment;
        DiscoverInternalsViewModel model = fragment.getDiscoverViewModel();
        model.clearLists();
        model.getInternalData(null);
        // RoomListObserver reverses these two view changes when a list arrives: it shows the
        // recycler, and it hides the icon for a non-empty list.
        fragment.updateRecyclerVisibility(false);
        fragment.setTypeIconVisible(true);
        fragment.resetAdapter();
    }
}
