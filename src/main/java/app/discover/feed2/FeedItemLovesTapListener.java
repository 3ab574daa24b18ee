/*
 * Tap handler that passes the footer's item to the footer's interactor with
 * InteractionSource.LOVES, reading both fields from the footer at the moment of the tap.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.selrevel.interactions.InteractionSource;
import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FeedItemLovesTapListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedItemLovesTapListener(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        FeedItemActionListener interactor = footer.interactor;
        interactor.onItemInteraction(footer.item, InteractionSource.LOVES);
    }
}
