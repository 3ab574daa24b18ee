/*
 * Receives each new feed list, copies it into a mutable list, starts Glide preloads for the images
 * of image and video posts, then submits the copy to the fragment's adapter. Preloads are only
 * started, not awaited, so the list is submitted right away. Items of other types are not
 * preloaded but still appear in the submitted list.
 */
package app.mainfeed.ui;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.selrevel.refactor.mainfeed.MainFeedFragment;
import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeedPreloadObserver implements Observer<List<Object>> {
    public final MainFeedFragment fragment;

    public FeedPreloadObserver(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;
    }

    @Override
    public final void onChanged(List<Object> feedItems) {
        MainFeedFragment fragment = this.fragment;
        MainFeedAdapter adapter = fragment.adapter;
        // Copying first gives the adapter its own list, separate from the one the LiveData holds.
        List<Object> items = CollectionsKt.toMutableList(feedItems);
        for (Object item : items) {
            RequestManager requestManager;
            String media;
            if (item instanceof FeedImagePostModel) {
                requestManager = adapter.getRequestManager();
                media = ((FeedImagePostModel) item).getMedia();
            } else {
                if (!(item instanceof FeedVideoPostModel)) {
                    continue;
                }
                requestManager = adapter.getRequestManager();
                media = ((FeedVideoPostModel) item).getThumb();
            }
            // Warm the image cache before the items are shown
            requestManager.load(media).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
        }
        adapter.submitList(items);
    }
}
