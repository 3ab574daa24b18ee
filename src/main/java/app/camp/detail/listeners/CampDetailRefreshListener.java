/*
 * Swipe-to-refresh handler that reloads the current camp through the camp view model, using the
 * camp id from the fragment's arguments.
 */
package app.camp.detail.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;

import app.databinding.MainBinding;

public final class CampDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MainBinding binding;
    public final CampDetailFragment fragment;

    public CampDetailRefreshListener(MainBinding binding, CampDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SwipeRefreshLayout refreshLayout = CampDetailRefreshListener.this.binding.refreshLayout;
        // Reloads only while the layout reports a refresh in progress; the state observer switches
        // refreshing off after each state.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);

            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            // Passes false here, while the join-success path in the state observer passes true for
            // the same argument.
            boolean clearPosts = false;
            campViewModel.getCampById(fragment.getArgs().getCampId(), clearPosts);
        }
    }
}
