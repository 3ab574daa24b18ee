package app.invocation.prompt;

import android.view.animation.Animation;
import android.widget.ListView;

/**
 * Animation listener that disables the list view scrollbar on Animation start and enables it
 * on Animation end
 */
public class DisableScrollBarAnimationListener implements Animation.AnimationListener {

    public final ListView listView;

    public DisableScrollBarAnimationListener(ListView listView) {
        this.listView = listView;
    }

    /**
     * The scrollbar comes back only in onAnimationEnd. If that is never called, it stays disabled.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        listView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Repeats change nothing, so the scrollbar stays hidden across every repeat.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
