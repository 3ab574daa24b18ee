/*
 * Runnable for the variant manager that tells its state store the item at the current index was
 * opened, with a pair of two zero longs. It then starts the animation on the stored view with the
 * stored feature params.
 */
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
        // The store is looked up at run time, so whichever store exists when the task executes
        // receives the event.
        LovesEventStore listener = manager.getStateStore();
        // As in the non-variant fast start, the zero-valued OnOpenedBigLoves reaches the store
        // first. startAnimation then runs whether or not a store exists.
        if (listener != null) {
            listener.putEvent(manager.getCurrentIndex(), new LovesEvent.OnOpenedBigLoves(new Pair<>(0L, 0L)));
        }
        manager.startAnimation(this.view, this.featureParams);
    }
}
