/*
 * Puts a stage item back to its avatar by hiding actionCard and showing avatarImage, the reverse
 * of ShowBadgeRunnable. ScaleBurstAltRunnable posts it 250 ms into the flip's pulse.
 */
package app.animation.love;

import android.view.View;

import app.databinding.LottieControlsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HideBadgeRunnable implements Runnable {
    public final LottieControlsBinding binding;

    public HideBadgeRunnable(LottieControlsBinding lottieControlsBinding) {
        this.binding = lottieControlsBinding;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        lottieControlsBinding.actionCard.setVisibility(View.GONE);
        lottieControlsBinding.avatarImage.setVisibility(View.VISIBLE);
    }
}
