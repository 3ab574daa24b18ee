/*
 * Third step of the flip-side pulse on an audience card header: from 1.15 it widens headerLayout
 * to 1.25 over 150 ms, easing in and out. It then chains to DelayedScaleResetRunnable.
 */
package app.animation.love;

import app.databinding.CardLayoutBinding;
import android.view.animation.AccelerateDecelerateInterpolator;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpLargeRunnable implements Runnable {
    public final CardLayoutBinding binding;

    public ScaleUpLargeRunnable(CardLayoutBinding cardLayoutBinding) {
        this.binding = cardLayoutBinding;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        cardLayoutBinding.headerLayout.animate().scaleX(1.25f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(150L).withEndAction(new DelayedScaleResetRunnable(cardLayoutBinding)).start();
    }
}
