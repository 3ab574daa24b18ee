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
        LoveAnimationListener listener = manager.listener;
        if (listener != null) {
            // Without a listener nothing happens. Otherwise the listener learns the key is Showing
            // with both values zero.
            listener.onStateChanged(manager.animationKey, new LoveAnimationState.Showing(new Pair<>(0L, 0L)));
        }
    }
}
