package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

/**
 * Sends 100 loves, then calls collapseLoveOptions() on the same footer; the clicked view is ignored.
 */
public final class FeedFooterPlus100Listener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedFooterPlus100Listener(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void onClick(View view) {
        footer.giveLoves(100);
        footer.collapseLoveOptions();
    }
}
