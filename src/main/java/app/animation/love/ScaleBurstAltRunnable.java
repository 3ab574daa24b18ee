/*
 * Acts as the start action of FlipStepRunnable's flip. It pulses the toolbar width to 1.35 over
 * 400 ms, then back to 1.0 through ScaleUpSmallAltRunnable, ScaleUpLargeAltRunnable and
 * ScaleResetTertiaryRunnable. It also hides the badge 250 ms in.
 */
package app.animation.love;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.OvershootInterpolator;

import app.databinding.LottieControlsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleBurstAltRunnable implements Runnable {
    public final LottieControlsBinding binding;

    public ScaleBurstAltRunnable(LottieControlsBinding lottieControlsBinding) {
        this.binding = lottieControlsBinding;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        // animate() returns the view's shared animator, which keeps the flip's start delay, so the
        // delay is set to 0 for the pulse to begin at once.
        lottieControlsBinding.toolbarLayout.animate().setInterpolator(new OvershootInterpolator()).setStartDelay(0).scaleX(1.35f).setDuration(400).withEndAction(new ScaleUpSmallAltRunnable(lottieControlsBinding)).start();
        new Handler(Looper.getMainLooper()).postDelayed(new HideBadgeRunnable(lottieControlsBinding), 250);
    }
}
