/*
 * This is the last step of the emoji pulse on an audience card header. After
 * ScaleUpLargeEndRunnable reaches 1.25, it springs the width back to 1.0 over 250 ms with an
 * overshoot.
 */
package app.animation.love;

import android.view.animation.OvershootInterpolator;

import app.databinding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleResetRunnable implements Runnable {
    public final CardLayoutBinding binding;

    public ScaleResetRunnable(CardLayoutBinding cardLayoutBinding) {
        this.binding = cardLayoutBinding;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        cardLayoutBinding.headerLayout.animate().scaleX(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(250L).start();
    }
}
