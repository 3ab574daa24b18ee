package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.selrevel.interactions.InteractionSource;
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.utils.customviews.CustomViewFeedFooter;

/**
 * Passes the footer's current item to onItemInteraction with InteractionSource.LIKES; the item is
 * read at click time, not at construction.
 */
public final class FeedFooterLikesListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedFooterLikesListener(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void onClick(View view) {
        CustomViewFeedFooter footer = this.footer;
        FeedItemActionListener interactor = footer.interactor;
        FeedItemModel item = footer.item;
        interactor.onItemInteraction(item, InteractionSource.LIKES);
    }
}
