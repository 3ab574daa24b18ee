package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

import kotlin.Pair;

public final class LovesAnimationVariantStartFastRunnable implements Runnable {
    public final LovesAnimationManagerImpVariant manager;
    public final View view;
    public final LovesAnimationFeatureParams featureParams;

    public LovesAnimationVariantStartFastRunnable(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant, View view, LovesAnimationFeatureParams lovesAnimationFeatureParams) {
        this.manager = lovesAnimationManagerImpVariant;
        this.view = view;
        this.featureParams = lovesAnimationFeatureParams;
    }

    @Override
    public final void run() {
        LovesAnimationManagerImpVariant manager = this.manager;
        LoveAnimationListener listener = manager.listener;
        // As in the non-variant fast start, the zero-valued Showing state reaches the listener
        // first. startAnimation then runs whether or not a listener exists.
        if (listener != null) {
            listener.onStateChanged(manager.animationKey, new LoveAnimationState.Showing(new Pair<>(0L, 0L)));
        }
        manager.startAnimation(this.view, this.featureParams);
    }
}
