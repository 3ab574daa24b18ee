/*
 * Acts as the start action of FlipAnimator's flip. It pulses headerLayout's width to 1.35 over 400
 * ms, then through ScaleUpSmallRunnable, ScaleUpLargeRunnable and DelayedScaleResetRunnable back
 * to 1.0. After 250 ms it shows the idle icon.
 */
package app.animation.love;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.OvershootInterpolator;

import app.databinding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleBurstRunnable implements Runnable {
    public final CardLayoutBinding binding;

    public ScaleBurstRunnable(CardLayoutBinding cardLayoutBinding) {
        this.binding = cardLayoutBinding;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        // The shared animator still holds the flip's start delay, so it is reset to 0 to let the
        // pulse start immediately.
        cardLayoutBinding.headerLayout.animate().setInterpolator(new OvershootInterpolator()).setStartDelay(0).scaleX(1.35f).setDuration(400).withEndAction(new ScaleUpSmallRunnable(cardLayoutBinding)).start();
        new Handler(Looper.getMainLooper()).postDelayed(new ShowIdleIconRunnable(cardLayoutBinding), 250);
    }
}
