package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

/**
 * Sends 1000 loves, then calls collapseLoveOptions() on the same footer; the clicked view is ignored.
 */
public final class FeedFooterPlus1000Listener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedFooterPlus1000Listener(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void onClick(View view) {
        footer.giveLoves(1000);
        footer.collapseLoveOptions();
    }
}
