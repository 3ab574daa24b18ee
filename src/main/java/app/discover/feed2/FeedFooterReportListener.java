/*
 * Reports the footer's current item on click, passing its id, its user's id as text and its type
 * to the footer's interactor. The item is read when the click happens.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FeedFooterReportListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedFooterReportListener(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void onClick(View view) {
        CustomViewFeedFooter footer = this.footer;
        FeedItemActionListener interactor = footer.interactor;
        FeedItemModel item = footer.item;
        String id = item.getId();
        FeedItemModel itemForUser = footer.item;
        // getUser() is dereferenced directly, so if it returns null this throws
        // NullPointerException before onReportItem is called.
        String userId = String.valueOf(itemForUser.getUser().getId());
        FeedItemModel itemForType = footer.item;
        String type = itemForType.getType();
        // A null type is sent as an empty string, so onReportItem never receives null for it.
        interactor.onReportItem(id, userId, type == null ? "" : type);
    }
}
