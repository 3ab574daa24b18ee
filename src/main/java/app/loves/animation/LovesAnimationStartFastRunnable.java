/*
 * Runnable that first tells the manager's event store that the item at the manager's love index
 * was opened, with a pair of two zero longs. It then starts the animation on the stored view with
 * the stored feature params.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp;

import kotlin.Pair;

public final class LovesAnimationStartFastRunnable implements Runnable {
    public final LovesAnimationManagerImp manager;
    public final View view;
    public final LovesAnimationFeatureParams featureParams;

    public LovesAnimationStartFastRunnable(LovesAnimationManagerImp lovesAnimationManagerImp, View view, LovesAnimationFeatureParams lovesAnimationFeatureParams) {
        this.manager = lovesAnimationManagerImp;
        this.view = view;
        this.featureParams = lovesAnimationFeatureParams;
    }

    @Override
    public final void run() {
        LovesAnimationManagerImp manager = this.manager;
        // The listener is looked up when the task runs, not when it is built.
        LovesEventStore listener = manager.getStateListener();
        // The store first gets OnOpenedBigLoves with zero values, then startAnimation runs.
        // startAnimation runs even when no listener is set.
        if (listener != null) {
            listener.putEvent(manager.getLoveIndex(), new LovesEvent.OnOpenedBigLoves(new Pair<>(0L, 0L)));
        }
        manager.startAnimation(this.view, this.featureParams);
    }
}
