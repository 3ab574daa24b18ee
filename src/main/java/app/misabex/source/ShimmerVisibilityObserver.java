package app.misabex.source;

import android.view.View;

import app.anim.ViewAnimations;

import com.selrevel.refactor.selrevel.profile.shimmer.ShimmerHandlerImp;

import r.u.g0;

/**
 * Shows or hides the handler's shimmer view from the Boolean it receives; a null value throws on
 * unboxing.
 */
public final class ShimmerVisibilityObserver implements g0 {
    public final ShimmerHandlerImp handler;

    public ShimmerVisibilityObserver(ShimmerHandlerImp shimmerHandlerImp) {
        this.handler = shimmerHandlerImp;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        // The shimmer is only shown while it is requested and the handler has it enabled.
        if (visible && handler.shimmerEnabled.get()) {
            // A missing shimmer view is skipped in both branches, so either branch may run before
            // the view exists.
            View shimmerView = handler.shimmerView;
            if (shimmerView != null) {
                ViewAnimations.show(shimmerView);
            }
        } else {
            View shimmerView = handler.shimmerView;
            if (shimmerView != null) {
                ViewAnimations.hide(shimmerView);
            }
        }
    }
}
