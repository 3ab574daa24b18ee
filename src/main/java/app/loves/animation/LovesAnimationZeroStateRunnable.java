package app.loves.animation;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp;

import kotlin.Pair;

public final class LovesAnimationZeroStateRunnable implements Runnable {
    public final LovesAnimationManagerImp manager;

    public LovesAnimationZeroStateRunnable(LovesAnimationManagerImp lovesAnimationManagerImp) {
        this.manager = lovesAnimationManagerImp;
    }

    @Override
    public final void run() {
        LovesAnimationManagerImp manager = this.manager;
        LovesEventStore listener = manager.getStateListener();
        if (listener != null) {
            // Without a listener nothing happens. Otherwise the store marks the item opened
            // with both values zero.
            listener.putEvent(manager.getLoveIndex(), new LovesEvent.OnOpenedBigLoves(new Pair<>(0L, 0L)));
        }
    }
}
