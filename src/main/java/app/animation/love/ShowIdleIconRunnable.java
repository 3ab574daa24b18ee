/*
 * Shows the idle icon on an audience card and hides the speaking card. ScaleBurstRunnable posts it
 * 250 ms after FlipAnimator's flip begins.
 */
package app.animation.love;

import android.view.View;

import app.databinding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowIdleIconRunnable implements Runnable {
    public final CardLayoutBinding binding;

    public ShowIdleIconRunnable(CardLayoutBinding cardLayoutBinding) {
        this.binding = cardLayoutBinding;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        cardLayoutBinding.cardView.setVisibility(View.GONE);
        cardLayoutBinding.iconImage.setVisibility(View.VISIBLE);
    }
}
