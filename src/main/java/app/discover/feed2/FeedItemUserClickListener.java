/*
 * Click handler that passes the user of the footer's current item to onMenuAction on the footer's
 * interactor; whatever getUser returns, including null, goes through unchanged.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FeedItemUserClickListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedItemUserClickListener(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        FeedItemActionListener interactor = footer.interactor;
        interactor.onMenuAction(footer.item.getUser());
    }
}
