package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.MisabexFeedBinding;
import app.misabex.feed.FeedCallbacks;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshHost host;

    /**
     * The position argument is ignored.
     */
    public RefreshListener(RefreshHost host, int position) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The host must be a MisabexFeedBinding or the cast throws; null callbacks skip the
        // refresh.
        FeedCallbacks callbacks = ((MisabexFeedBinding) this.host).settingsModel;
        if (callbacks != null) {
            callbacks.onFeedEmpty();
        }
    }

    public interface RefreshHost {}
}
