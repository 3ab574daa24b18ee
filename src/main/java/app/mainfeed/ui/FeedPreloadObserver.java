package app.mainfeed.ui;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.mainfeed.MainFeedFragment;
import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel;

import java.util.List;

/**
 * Observes feed list updates for the fragment's adapter. Each image or video post gets a preload
 * request before the whole list is submitted.
 */
public final class FeedPreloadObserver implements Observer {
    public final MainFeedFragment fragment;

    public FeedPreloadObserver(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFeedFragment fragment = this.fragment;
        List list = (List) obj;
        FeedAdapter adapter = fragment.adapter;
        List items = a0.f.j.N0(list);
        // Image posts preload their media and video posts their thumbnail. Other item types are
        // skipped here but are still submitted.
        for (Object item : items) {
            t.l.a.g_2 requestManager;
            String media;
            if (item instanceof FeedImagePostModel) {
                requestManager = adapter.requestManager;
                media = ((FeedImagePostModel) item).getMedia();
            } else {
                if (!(item instanceof FeedVideoPostModel)) {
                    continue;
                }
                requestManager = adapter.requestManager;
                media = ((FeedVideoPostModel) item).getThumb();
            }
            // Warm the image cache before the items are shown
            ((t.l.a.f) requestManager.g(media).f(t.l.a.k.q.i.a)).M();
        }
        // This runs after the loop, so every preload request is issued before the adapter receives
        // the new items.
        adapter.submitList(items);
    }
}
