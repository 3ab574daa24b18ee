/*
 * Runnable that starts the variant manager's animation on the stored view with the stored feature
 * params. Unlike the variant fast start, it sends no event to the store first.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

public final class LovesAnimationVariantStartRunnable implements Runnable {
    public final LovesAnimationManagerImpVariant manager;
    public final View view;
    /**
     * Kept as given and passed unchanged to startAnimation.
     */
    public final LovesAnimationFeatureParams featureParams;

    public LovesAnimationVariantStartRunnable(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant, View view, LovesAnimationFeatureParams lovesAnimationFeatureParams) {
        this.manager = lovesAnimationManagerImpVariant;
        this.view = view;
        this.featureParams = lovesAnimationFeatureParams;
    }

    @Override
    public final void run() {
        this.manager.startAnimation(this.view, this.featureParams);
    }
}
