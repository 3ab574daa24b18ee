/*
 * Reports the feed item fixed at construction to the header listener's onFeedItemSelected on each
 * click. A view rebound to a different item needs a new listener instance to report that item.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;

public final class FeedHeaderItemListener implements View.OnClickListener {
    public final FeedItemMenuListener headerInteractor;
    public final FeedItemModel item;

    public FeedHeaderItemListener(FeedItemMenuListener feedItemMenuListener, FeedItemModel feedItemModel) {
        this.headerInteractor = feedItemMenuListener;
        this.item = feedItemModel;
    }

    @Override
    public final void onClick(View view) {
        headerInteractor.onFeedItemSelected(item);
    }
}
