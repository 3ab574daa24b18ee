/*
 * When run, hides the footer's 1000-love container through ViewAnimations.hide. The container is
 * read from the footer's binding at run time rather than at construction.
 */
package app.discover.feed2;

import android.widget.RelativeLayout;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

import app.anim.ViewAnimations;

public final class FeedFooterLove1000HideRunnable implements Runnable {
    public final CustomViewFeedFooter footer;

    public FeedFooterLove1000HideRunnable(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void run() {
        RelativeLayout container = footer.binding.love1000Container;
        ViewAnimations.hide(container);
    }
}
