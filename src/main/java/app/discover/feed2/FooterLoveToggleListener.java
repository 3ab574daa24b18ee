/*
 * Tap handler on the love button: while the option fan is open a tap only collapses it, and
 * otherwise a tap gives a single love through the footer.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FooterLoveToggleListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FooterLoveToggleListener(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        if (footer.loveOptionsExpanded) {
            footer.collapseLoveOptions();
        } else {
            footer.giveLoves(1);
        }
    }
}
