package app.mainfeed.ui;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.mainfeed.MainFeedViewModel;
import com.selrevel.refactor.mainfeed.MainFeedViewModel$getStories$1;

import java.util.Collection;
import java.util.List;

/**
 * Takes a stories result, updates isEmpty, and appends the stories to the current feed items. It
 * then either requests stories or publishes the feed.
 */
public final class MainFeedStoriesObserver implements Observer {
    public final MainFeedViewModel viewModel;

    public MainFeedStoriesObserver(MainFeedViewModel mainFeedViewModel) {
        this.viewModel = mainFeedViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFeedViewModel viewModel = this.viewModel;
        Collection collection = (List) obj;
        // A null result also counts as empty.
        if (collection == null || collection.isEmpty()) {
            viewModel.isEmpty.j(Boolean.TRUE);
        } else {
            viewModel.isEmpty.j(Boolean.FALSE);
        }
        // If feedItems holds no list yet, the stories are not stored anywhere.
        List<Object> list = viewModel.feedItems.d();
        if (list != null) {
            list.addAll(collection);
        }
        // Stories are requested once; later updates only publish the feed
        if (!viewModel.storiesRequested) {
            viewModel.storiesRequested = true;
            a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), b0.a.n0.c, null, new MainFeedViewModel$getStories$1(viewModel, null), 2, null);
        } else {
            // isLoading is cleared before the feed is submitted.
            viewModel.isLoading.m(Boolean.FALSE);
            viewModel.submitFeed(viewModel.feedItems);
        }
    }
}
