/*
 * Restarts the discover feed on pull-to-refresh. It empties and redraws the adapter, veils the
 * list, and resets the view model's page id, selected index and feed state to an empty list. It
 * then asks for data again with no page id.
 */
package app.discover.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.DiscoverFeedBinding6;
import app.discover.DiscoverAdapter;

import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;

import java.util.ArrayList;

public final class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverFragment fragment;

    public DiscoverRefreshListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        DiscoverFragment discoverFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        // With no adapter the clear is skipped, but the view model is still reset and reloaded.
        DiscoverAdapter discoverAdapter = discoverFragment.getAdapter();
        if (discoverAdapter != null) {
            // The adapter's backing list is cleared directly, so notifyDataSetChanged is needed or
            // the removed rows would still be drawn.
            discoverAdapter.getItems().clear();
            discoverAdapter.notifyDataSetChanged();
        }
        DiscoverFeedBinding6 discoverFeedBinding6 = discoverFragment.binding;
        if (discoverFeedBinding6 != null) {
            discoverFeedBinding6.veilList.veil();
            DiscoverViewModel viewModel = discoverFragment.getViewModel();
            // These resets happen before the request below, so the request starts from a cleared
            // paging state rather than the last page reached.
            viewModel.setNextPageId(null);
            viewModel.setSelectedIndex(0);
            viewModel.setFeedState(new DiscoverViewModel.DiscoverFeedState(new ArrayList<>()));
            // loads the feed again from the start
            discoverFragment.getViewModel().getDiscoverData(null);
            return;
        }
        // Reached only when the binding is null, and then the adapter may already have been
        // cleared.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
