/*
 * Long-press handler on the love button that toggles the fan of love options: when it is expanded
 * it collapses it, otherwise it shows and animates the three containers and marks the footer
 * expanded.
 */
package app.discover.feed2;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import app.anim.ViewAnimations;

import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FooterLoveLongClickListener implements View.OnLongClickListener {
    public final CustomViewFeedFooter footer;

    public FooterLoveLongClickListener(CustomViewFeedFooter footer) {
        this.footer = footer;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (footer.loveOptionsExpanded) {
            footer.collapseLoveOptions();
        } else {
            // Show the 100/500/1000 love options and fan them out above the button
            RelativeLayout love100Container = footer.binding.love100Container;
            ViewAnimations.show(love100Container);
            RelativeLayout love500Container = footer.binding.love500Container;
            ViewAnimations.show(love500Container);
            RelativeLayout love1000Container = footer.binding.love1000Container;
            ViewAnimations.show(love1000Container);
            // Offsets are relative: over 250 ms the 100 option moves 105 left and 40 up, the 500
            // option moves 55 up and the 1000 option moves 105 right and 40 up, each fading in and
            // scaling to 1.1.
            footer.binding.love100Container.animate().alpha(1.0F).setDuration(250L).xBy(-105.0F).yBy(-40.0F).scaleX(1.1F).scaleY(1.1F)
                    .setInterpolator(new AccelerateInterpolator()).start();
            footer.binding.love500Container.animate().alpha(1.0F).setDuration(250L).yBy(-55.0F).scaleX(1.1F).scaleY(1.1F)
                    .setInterpolator(new AccelerateInterpolator()).start();
            footer.binding.love1000Container.animate().alpha(1.0F).setDuration(250L).xBy(105.0F).yBy(-40.0F).scaleX(1.1F).scaleY(1.1F)
                    .setInterpolator(new AccelerateInterpolator()).start();
            // The flag is set as the animations start, so a tap handled by the toggle listener
            // collapses the fan at once.
            footer.loveOptionsExpanded = true;
        }
        // Returning true consumes the long press, so the button's ordinary click does not also
        // fire.
        return true;
    }
}
