/*
 * Handles a swipe-to-refresh by asking the view model to reload the feed with true and then
 * calling releaseAll on the fragment's video player manager.
 */
package app.mainfeed.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.mainfeed.MainFeedFragment;
import com.selrevel.refactor.mainfeed.VideoPlayerManager;

import kotlin.jvm.internal.Intrinsics;

public final class MainFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final /* synthetic */ MainFeedFragment fragment;

    public MainFeedRefreshListener(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;

    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.getMainFeedViewModel().reloadFeed(true);
        // The reload is requested first, so if the manager was never set the reload has already
        // been asked for when the uninitialized-property error is thrown.
        VideoPlayerManager videoPlayerManager = this.fragment.videoPlayerManager;
        if (videoPlayerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerManager");
            throw null;
        }
        videoPlayerManager.releaseAll();
    }
}
