/*
 * Restarts the hashtag category feed from the beginning on swipe-to-refresh. The adapter is
 * emptied and redrawn, the view model's next page id, page counter and hashtag list are reset, and
 * then the fragment loads data again.
 */
package app.discover2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryFeedFragment;
import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HashtagFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HashtagCategoryFeedFragment fragment;

    public HashtagFeedRefreshListener(HashtagCategoryFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onRefresh() {
        HashtagCategoryFeedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DiscoverAdapter discoverAdapter = fragment.getAdapter();
        // The view model is still reset when the adapter is null.
        if (discoverAdapter != null) {
            discoverAdapter.getItems().clear();
            discoverAdapter.notifyDataSetChanged();
        }
        // Reset paging state before loading again
        HashtagCategoryViewModel viewModel = fragment.getViewModel();
        viewModel.setNextPageId(null);
        viewModel.setPage(0);
        // setValue notifies active observers of the hashtag list at once, so they see an empty
        // list before loadHashtagsData runs. setValue must be called on the main thread.
        viewModel.getMutableHashtags().setValue(new ArrayList());
        fragment.loadHashtagsData();
    }
}
