/*
 * Click handler for the 500-love option that gives 500 loves through the footer and then collapses
 * the expanded love options, so the fan closes after a choice.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FooterLove500ClickListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FooterLove500ClickListener(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        footer.giveLoves(500);
        footer.collapseLoveOptions();
    }
}
