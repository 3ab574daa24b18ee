package app.invocation.prompt;

import android.view.animation.Animation;
import android.widget.ListView;

/**
 * Animation listener that disables the list view scrollbar on Animation start and enables it
 * on Animation end
 */
public class ScrollBarAnimationListener implements Animation.AnimationListener {
    public final ListView listView;

    public ScrollBarAnimationListener(ListView listView) {
        this.listView = listView;
    }

    /**
     * Hides the scrollbar for the whole animation, including repeats. Only onAnimationEnd turns it
     * back on.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        listView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
