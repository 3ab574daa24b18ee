/*
 * Flips a stage item's toolbar half a turn around its vertical axis with a bounce, after
 * startDelay and over duration. As the flip starts, ScaleBurstAltRunnable pulses the width and
 * then hides the badge. When it ends, ResetSpeakingStateRunnable restores the avatar, clears the
 * animating flag and re-enables toolbar clicks.
 */
package app.animation.love;

import android.view.animation.BounceInterpolator;

import app.databinding.LottieControlsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FlipStepRunnable implements Runnable {
    public final LottieControlsBinding binding;
    public final long duration;
    public final long startDelay;
    public final StageAdapter.StageViewHolder owner;

    public FlipStepRunnable(LottieControlsBinding lottieControlsBinding, long startDelay, long duration, StageAdapter.StageViewHolder stageViewHolder) {
        this.binding = lottieControlsBinding;
        this.startDelay = startDelay;
        this.duration = duration;
        this.owner = stageViewHolder;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        long startDelay = this.startDelay;
        long duration = this.duration;
        StageAdapter.StageViewHolder stageViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        Intrinsics.checkNotNullParameter(stageViewHolder, "this$0");
        // Any Animation attached to the toolbar is removed before the flip begins.
        lottieControlsBinding.toolbarLayout.clearAnimation();
        // The turn is relative, so repeated flips keep adding -180 degrees, e.g. 0 to -180 to
        // -360.
        lottieControlsBinding.toolbarLayout.animate().rotationYBy(-180.0f).setInterpolator(new BounceInterpolator()).setStartDelay(startDelay).setDuration(duration).withStartAction(new ScaleBurstAltRunnable(lottieControlsBinding)).withEndAction(new ResetSpeakingStateRunnable(lottieControlsBinding, stageViewHolder)).start();
    }
}
