package app.loves.animation;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

import kotlin.Pair;

public final class LovesAnimationVariantZeroStateRunnable implements Runnable {
    public final LovesAnimationManagerImpVariant manager;

    public LovesAnimationVariantZeroStateRunnable(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant) {
        this.manager = lovesAnimationManagerImpVariant;
    }

    @Override
    public final void run() {
        LovesAnimationManagerImpVariant manager = this.manager;
        LoveAnimationListener listener = manager.listener;
        if (listener != null) {
            // With no listener this does nothing. Otherwise it reports Showing for the variant
            // manager's key, with both pair values zero.
            listener.onStateChanged(manager.animationKey, new LoveAnimationState.Showing(new Pair<>(0L, 0L)));
        }
    }
}
