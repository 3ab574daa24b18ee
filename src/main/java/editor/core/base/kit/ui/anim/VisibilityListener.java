package editor.core.base.kit.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * For a fade of a view in or out: the view is visible while the animation runs, and stays visible
 * afterwards only if it ended with some opacity.
 */
public class VisibilityListener extends AnimatorListenerAdapter {
    private final View view;

    public VisibilityListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(view.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
    }
}
