/*
 * Handles a swipe-to-refresh gesture on the streams feed. While the header layout is visible, the
 * gesture is cancelled at once. Otherwise the load-more button is hidden and the feed adapter is
 * rebuilt through initAdapter.
 */
package app.stream.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;

import app.anim.ViewAnimations;
import androidx.core.view.ViewKt;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StreamsFeedFragment feedFragment;

    public FeedRefreshListener(StreamsFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onRefresh() {
        if (ViewKt.isVisible(feedFragment.binding.headerLayout)) {
            // Nothing else in this branch stops the refresh spinner, so without this call it would
            // keep spinning.
            feedFragment.binding.refreshLayout.setRefreshing(false);
        } else {
            ViewAnimations.hide(feedFragment.binding.loadMoreButton);
            feedFragment.initAdapter();
        }
    }
}
