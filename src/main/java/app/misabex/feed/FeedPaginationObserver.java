/*
 * Watches the current feed position and asks the view model for the next page when the user
 * reaches the second-to-last item, unless the view model reports that loading is already done.
 * Each position is logged.
 */
package app.misabex.feed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FeedPaginationObserver implements Observer {
    public final MisabexFeedViewModel viewModel;

    public FeedPaginationObserver(MisabexFeedViewModel misabexFeedViewModel) {
        this.viewModel = misabexFeedViewModel;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexFeedViewModel misabexFeedViewModel = this.viewModel;
        Integer position = (Integer) object;
        Intrinsics.checkNotNullParameter(misabexFeedViewModel, "this$0");
        Log.d("Misabex", "Item " + position);
        // Load the next page when the second to last item is reached.
        int preloadIndex = misabexFeedViewModel.getItems().size() - 2;
        // The match must be exact. Skipping past the preload index, or a null position, triggers
        // no load.
        if (position != null && position.intValue() == preloadIndex && !misabexFeedViewModel.getLoaded()) {
            misabexFeedViewModel.getMisabex();
        }
    }
}
