/*
 * Runnable that starts the manager's animation on the stored view with the stored feature params.
 * Unlike the fast start, it sends no event to the store first.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp;

public final class LovesAnimationStartRunnable implements Runnable {
    public final LovesAnimationManagerImp manager;
    public final View view;
    /**
     * Kept as given and passed unchanged to startAnimation.
     */
    public final LovesAnimationFeatureParams featureParams;

    public LovesAnimationStartRunnable(LovesAnimationManagerImp lovesAnimationManagerImp, View view, LovesAnimationFeatureParams lovesAnimationFeatureParams) {
        this.manager = lovesAnimationManagerImp;
        this.view = view;
        this.featureParams = lovesAnimationFeatureParams;
    }

    @Override
    public final void run() {
        this.manager.startAnimation(this.view, this.featureParams);
    }
}
