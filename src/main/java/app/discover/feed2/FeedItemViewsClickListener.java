/*
 * Click handler that reports a views interaction for the footer's current item to the footer's
 * interactor, pairing footer.item with InteractionSource.VIEWS at click time.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.selrevel.interactions.InteractionSource;
import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FeedItemViewsClickListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedItemViewsClickListener(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        FeedItemActionListener interactor = footer.interactor;
        interactor.onItemInteraction(footer.item, InteractionSource.VIEWS);
    }
}
