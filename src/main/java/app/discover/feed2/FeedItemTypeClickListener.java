/*
 * Click handler that asks the footer's interactor to report the footer's current item, sending its
 * id, its user's id as a string and its type.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FeedItemTypeClickListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedItemTypeClickListener(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        FeedItemActionListener interactor = footer.interactor;
        String id = footer.item.getId();
        // The item must have a user, since getId is called on it without a null check.
        String userId = String.valueOf(footer.item.getUser().getId());
        String type = footer.item.getType();
        // A null type is sent as an empty string, so the interactor never receives null for it.
        interactor.onReportItem(id, userId, type == null ? "" : type);
    }
}
