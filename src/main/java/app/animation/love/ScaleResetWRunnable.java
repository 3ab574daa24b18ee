/*
 * This is the last step of the emoji pulse on a stage toolbar. After ScaleUpRunnable reaches 1.25,
 * it brings toolbarLayout's width back to 1.0 over 250 ms with an overshoot and ends the chain.
 */
package app.animation.love;

import android.view.animation.OvershootInterpolator;

import app.databinding.LottieControlsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleResetWRunnable implements Runnable {
    public final LottieControlsBinding binding;

    public ScaleResetWRunnable(LottieControlsBinding lottieControlsBinding) {
        this.binding = lottieControlsBinding;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        lottieControlsBinding.toolbarLayout.animate().scaleX(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(250L).start();
    }
}
