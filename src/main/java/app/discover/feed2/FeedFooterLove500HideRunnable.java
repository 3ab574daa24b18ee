/*
 * Hides the footer's 500-love container with ViewAnimations.hide when run. The binding is
 * dereferenced only at that moment, so it reflects the footer's state at run time.
 */
package app.discover.feed2;

import android.widget.RelativeLayout;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

import app.anim.ViewAnimations;

public final class FeedFooterLove500HideRunnable implements Runnable {
    public final CustomViewFeedFooter footer;

    public FeedFooterLove500HideRunnable(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void run() {
        RelativeLayout container = footer.binding.love500Container;
        ViewAnimations.hide(container);
    }
}
