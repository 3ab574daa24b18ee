/*
 * Acts as the end action of FlipStepRunnable's flip on a stage item. It brings back the avatar if
 * the badge card is still up and clears the holder's animating flag. It also lets the toolbar take
 * taps again, undoing the lock set in EmojiBurstRunnable.
 */
package app.animation.love;

import android.view.View;

import app.databinding.LottieControlsBinding;
import androidx.core.view.ViewKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResetSpeakingStateRunnable implements Runnable {
    public final LottieControlsBinding binding;
    public final StageAdapter.StageViewHolder owner;

    public ResetSpeakingStateRunnable(LottieControlsBinding lottieControlsBinding, StageAdapter.StageViewHolder stageViewHolder) {
        this.binding = lottieControlsBinding;
        this.owner = stageViewHolder;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        StageAdapter.StageViewHolder stageViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        Intrinsics.checkNotNullParameter(stageViewHolder, "this$0");
        // When HideBadgeRunnable has already hidden the card the swap is skipped; the flag and
        // clickability resets below run every time.
        if (ViewKt.isVisible(lottieControlsBinding.actionCard)) {
            lottieControlsBinding.actionCard.setVisibility(View.GONE);
            lottieControlsBinding.avatarImage.setVisibility(View.VISIBLE);
        }
        stageViewHolder.setAnimating(false);
        lottieControlsBinding.toolbarLayout.setClickable(true);
    }
}
