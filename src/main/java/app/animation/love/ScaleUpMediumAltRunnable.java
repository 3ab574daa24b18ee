/*
 * Second step of the emoji pulse on a stage toolbar: after the 1.35 overshoot, it settles
 * toolbarLayout's width to 1.15 over 150 ms with an ease in and out. It then hands off to
 * ScaleUpRunnable for the next bump.
 */
package app.animation.love;

import app.databinding.LottieControlsBinding;
import android.view.animation.AccelerateDecelerateInterpolator;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpMediumAltRunnable implements Runnable {
    public final LottieControlsBinding binding;

    public ScaleUpMediumAltRunnable(LottieControlsBinding lottieControlsBinding) {
        this.binding = lottieControlsBinding;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        lottieControlsBinding.toolbarLayout.animate().scaleX(1.15f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(150L).withEndAction(new ScaleUpRunnable(lottieControlsBinding)).start();
    }
}
