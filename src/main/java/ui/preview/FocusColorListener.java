/*
 * Forwards each value of a ValueAnimator to a FocusRectView as its focus color, so the animation
 * drives the view's color.
 */
package ui.preview;

import android.animation.ValueAnimator;

import ly.img.android.acs.FocusRectView;

public class FocusColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final FocusRectView view;

    public FocusColorListener(FocusRectView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator to produce Integer values; any other value type throws
        // ClassCastException.
        view.setFocusColor((Integer) animation.getAnimatedValue());
    }
}
