/*
 * Second step of the flip-side pulse on an audience card header: after the 1.35 overshoot, it
 * brings the width to 1.15 over 150 ms. It then chains to ScaleUpLargeRunnable.
 */
package app.animation.love;

import app.databinding.CardLayoutBinding;
import android.view.animation.AccelerateDecelerateInterpolator;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpSmallRunnable implements Runnable {
    public final CardLayoutBinding binding;

    public ScaleUpSmallRunnable(CardLayoutBinding cardLayoutBinding) {
        this.binding = cardLayoutBinding;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        cardLayoutBinding.headerLayout.animate().scaleX(1.15f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(150L).withEndAction(new ScaleUpLargeRunnable(cardLayoutBinding)).start();
    }
}
