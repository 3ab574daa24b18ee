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
        LovesEventStore listener = manager.getStateStore();
        if (listener != null) {
            // With no store this does nothing. Otherwise it marks the variant manager's index
            // opened (OnOpenedBigLoves), with both pair values zero.
            listener.putEvent(manager.getCurrentIndex(), new LovesEvent.OnOpenedBigLoves(new Pair<>(0L, 0L)));
        }
    }
}
