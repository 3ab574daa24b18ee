/*
 * Shows a stage item's badge card in place of its avatar, the reverse of HideBadgeRunnable.
 * EmojiBurstRunnable posts it to the main looper 250 ms after an emoji reaction starts.
 */
package app.animation.love;

import android.view.View;

import app.databinding.LottieControlsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBadgeRunnable implements Runnable {
    public final LottieControlsBinding binding;

    public ShowBadgeRunnable(LottieControlsBinding lottieControlsBinding) {
        this.binding = lottieControlsBinding;
    }

    public final void run() {
        LottieControlsBinding lottieControlsBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieControlsBinding, "$this_with");
        lottieControlsBinding.actionCard.setVisibility(View.VISIBLE);
        lottieControlsBinding.avatarImage.setVisibility(View.GONE);
    }
}
