/*
 * Merges a newly observed list into the view model's feed items and updates the empty flag. It
 * then either starts the one-time stories request or ends loading and republishes the feed. The
 * empty flag reflects only the incoming list, not the accumulated feed.
 */
package app.mainfeed.ui;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.mainfeed.MainFeedViewModel;
import com.selrevel.refactor.mainfeed.GetStoriesKt;

import java.util.Collection;
import java.util.List;

public final class MainFeedStoriesObserver implements Observer {
    public final MainFeedViewModel viewModel;

    public MainFeedStoriesObserver(MainFeedViewModel mainFeedViewModel) {
        this.viewModel = mainFeedViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        MainFeedViewModel viewModel = this.viewModel;
        Collection collection = (List) value;
        if (collection == null || collection.isEmpty()) {
            viewModel.isEmpty().postValue(Boolean.TRUE);
        } else {
            viewModel.isEmpty().postValue(Boolean.FALSE);
        }
        List<Object> list = viewModel.getFeedItems().getValue();
        if (list != null && collection != null) {
            // Items are appended to the list the LiveData already holds, so the refresh below
            // republishes that same instance; if the feed has no value yet, the incoming items are
            // dropped.
            list.addAll(collection);
        }
        // Stories are requested once; later updates only publish the feed
        if (!viewModel.getStoriesRequested()) {
            viewModel.setStoriesRequested(true);
            GetStoriesKt.getStories(viewModel);
        } else {
            viewModel.isFeedLoading().setValue(Boolean.FALSE);
            viewModel.refresh(viewModel.getFeedItems());
        }
    }
}
