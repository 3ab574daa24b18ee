/*
 * Writes each animated integer into the target view's layout height and reapplies the params, so
 * the view resizes every frame; the animator must be built with ofInt for the Integer cast to
 * hold.
 */
package app.gesture2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View targetView;

    public HeightAnimatorListener(View view) {
        this.targetView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int val = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        layoutParams.height = val;
        targetView.setLayoutParams(layoutParams);
    }
}
