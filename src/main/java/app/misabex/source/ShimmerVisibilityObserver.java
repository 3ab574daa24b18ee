/*
 * Observes a boolean flag and shows or hides the shimmer handler's container view with the shared
 * view animations.
 */
package app.misabex.source;

import android.view.View;

import app.anim.ViewAnimations;

import com.selrevel.refactor.selrevel.profile.shimmer.ShimmerHandlerImp;

import androidx.lifecycle.Observer;

public final class ShimmerVisibilityObserver implements Observer<Boolean> {
    public final ShimmerHandlerImp handler;

    public ShimmerVisibilityObserver(ShimmerHandlerImp shimmerHandlerImp) {
        this.handler = shimmerHandlerImp;
    }

    @Override
    public final void onChanged(Boolean visible) {
        // The shimmer is only shown while it is requested and the handler has it enabled.
        if (visible && handler.isShimmerActive().get()) {
            // The container may be null, so each branch checks it before animating and does
            // nothing when it is absent.
            View shimmerView = handler.getClContainer();
            if (shimmerView != null) {
                ViewAnimations.show(shimmerView);
            }
        } else {
            // A false value and a true value while the handler's active flag is off both lead here
            // and hide the container.
            View shimmerView = handler.getClContainer();
            if (shimmerView != null) {
                ViewAnimations.hide(shimmerView);
            }
        }
    }
}
