/*
 * Starts an emoji reaction on a stage item. It marks the holder as animating, stops the toolbar
 * from taking taps, and shows the emoji text. It then pulses the toolbar width and swaps the
 * avatar for the badge card. The pulse goes 1.35 (400 ms), 1.15, 1.25 and back to 1.0 through
 * ScaleUpMediumAltRunnable, ScaleUpRunnable and ScaleResetWRunnable, about 950 ms in all.
 */
package app.animation.love;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.OvershootInterpolator;

import app.databinding.LottieControlsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiBurstRunnable implements Runnable {
    public final StageAdapter.StageViewHolder owner;
    public final LottieControlsBinding binding;
    public final String emoji;
    public final long delay;

    public EmojiBurstRunnable(StageAdapter.StageViewHolder stageViewHolder, LottieControlsBinding lottieControlsBinding, String emoji, long delay) {
        this.owner = stageViewHolder;
        this.binding = lottieControlsBinding;
        this.emoji = emoji;
        this.delay = delay;
    }

    public final void run() {
        StageAdapter.StageViewHolder stageViewHolder = this.owner;
        LottieControlsBinding lottieControlsBinding = this.binding;
        String emoji = this.emoji;
        long delay = this.delay;
        Intrinsics.checkNotNullParameter(stageViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        Intrinsics.checkNotNullParameter(emoji, "$emoji");
        stageViewHolder.setAnimating(true);
        // ResetSpeakingStateRunnable makes the toolbar clickable again when FlipStepRunnable's
        // flip ends.
        lottieControlsBinding.toolbarLayout.setClickable(false);
        lottieControlsBinding.messageText.setText(emoji);
        // A delay of zero or less skips the pulse, but the emoji and badge are still shown.
        if (delay > 0) {
            lottieControlsBinding.toolbarLayout.animate().setInterpolator(new OvershootInterpolator()).scaleX(1.35f).setDuration(400).withEndAction(new ScaleUpMediumAltRunnable(lottieControlsBinding)).start();
        }
        // The badge appears 250 ms in, while the 400 ms scale-up is still running; posting to the
        // main looper keeps the visibility change on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowBadgeRunnable(lottieControlsBinding), 250);
    }
}
