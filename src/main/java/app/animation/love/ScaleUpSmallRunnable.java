package app.animation.love;

import app.databinding.CardLayoutBinding;
import app.helpers.common.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Second stage of the flip's scale burst: header goes from 1.35 to 1.15 wide, then
 * ScaleUpLargeRunnable runs.
 */
public final class ScaleUpSmallRunnable implements Runnable {
    public final CardLayoutBinding binding;

    public ScaleUpSmallRunnable(CardLayoutBinding cardLayoutBinding) {
        this.binding = cardLayoutBinding;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        AppHelpers.animateWithDecelerate(cardLayoutBinding.headerLayout.animate().scaleX(1.15f), 150L).withEndAction(new ScaleUpLargeRunnable(cardLayoutBinding)).start();
    }
}
