/*
 * Runnable that hides only the 100-love option container in the footer's binding through
 * ViewAnimations.hide, leaving the 500 and 1000 containers as they are.
 */
package app.discover.feed2;

import android.widget.RelativeLayout;

import app.anim.ViewAnimations;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FooterHideLove100Task implements Runnable {
    public final CustomViewFeedFooter footer;

    public FooterHideLove100Task(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void run() {
        RelativeLayout love100Container = footer.binding.love100Container;
        ViewAnimations.hide(love100Container);
    }
}
