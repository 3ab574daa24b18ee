/*
 * Handles swipe-to-refresh on the grid-post tab. It empties the shown list and resets the view
 * model's paging state, then requests the first page again with getDiscoverData(null).
 */
package app.discover.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment;
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;

import java.util.ArrayList;

import app.anim.ViewAnimations;
import app.databinding.DiscoverFeedBinding4;
import app.discover.DiscoverAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GridPostRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverTabGridPostFragment fragment;

    public GridPostRefreshListener(DiscoverTabGridPostFragment discoverTabGridPostFragment) {
        this.fragment = discoverTabGridPostFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        DiscoverTabGridPostFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DiscoverAdapter discoverAdapter = fragment.getAdapter();
        // The adapter is cleared and notified first, so the old posts disappear before the new
        // request; a null adapter skips this step.
        if (discoverAdapter != null) {
            discoverAdapter.getItems().clear();
            discoverAdapter.notifyDataSetChanged();
        }
        DiscoverFeedBinding4 gridPostBinding = fragment.binding;
        if (gridPostBinding != null) {
            ViewAnimations.show(gridPostBinding.loader);
            DiscoverViewModel viewModel = fragment.getViewModel();
            // A null next-page id, index 0 and an empty DiscoverFeedState put the view model back
            // at its starting point before the fetch.
            viewModel.setNextPageId(null);
            viewModel.setSelectedIndex(0);
            viewModel.setFeedState(new DiscoverViewModel.DiscoverFeedState(new ArrayList()));
            fragment.getViewModel().getDiscoverData(null);
            return;
        }
        // If binding is null this throws after the adapter has already been emptied, and no fetch
        // is made.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
