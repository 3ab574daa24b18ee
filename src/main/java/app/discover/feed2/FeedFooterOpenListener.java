package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

/**
 * Calls toggleLike() on the footer for every click; the clicked view is ignored.
 */
public final class FeedFooterOpenListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedFooterOpenListener(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void onClick(View view) {
        footer.toggleLike();
    }
}
