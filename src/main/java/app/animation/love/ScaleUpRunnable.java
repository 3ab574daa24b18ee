/*
 * Third step of the emoji pulse on a stage toolbar: from 1.15 it widens toolbarLayout to 1.25 over
 * 150 ms with an ease in and out. It then chains to ScaleResetWRunnable, which returns the width
 * to 1.0.
 */
package app.animation.love;

import app.databinding.LottieControlsBinding;
import android.view.animation.AccelerateDecelerateInterpolator;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpRunnable implements Runnable {
    public final LottieControlsBinding binding;

    public ScaleUpRunnable(LottieControlsBinding lottieControlsBinding) {
        this.binding = lottieControlsBinding;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        lottieControlsBinding.toolbarLayout.animate().scaleX(1.25f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(150L).withEndAction(new ScaleResetWRunnable(lottieControlsBinding)).start();
    }
}
