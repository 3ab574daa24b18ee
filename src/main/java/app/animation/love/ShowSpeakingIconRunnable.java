/*
 * Shows the speaking card on an audience card in place of its icon. EmojiShowRunnable posts it to
 * the main looper 250 ms into an emoji reaction.
 */
package app.animation.love;

import android.view.View;

import app.databinding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSpeakingIconRunnable implements Runnable {
    public final CardLayoutBinding binding;

    public ShowSpeakingIconRunnable(CardLayoutBinding cardLayoutBinding) {
        this.binding = cardLayoutBinding;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        cardLayoutBinding.cardView.setVisibility(View.VISIBLE);
        cardLayoutBinding.iconImage.setVisibility(View.GONE);
    }
}
