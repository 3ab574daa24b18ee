/*
 * Acts as the end action of FlipAnimator's flip. It brings back the audience card's icon if the
 * speaking card is still up, then clears the holder's animating flag.
 */
package app.animation.love;

import android.view.View;

import app.databinding.CardLayoutBinding;
import androidx.core.view.ViewKt;
import kotlin.jvm.internal.Intrinsics;

public final class HideSpeakingRunnable implements Runnable {
    public final CardLayoutBinding binding;
    public final AudienceAdapter.AudienceViewHolder owner;

    public HideSpeakingRunnable(CardLayoutBinding cardLayoutBinding, AudienceAdapter.AudienceViewHolder audienceViewHolder) {
        this.binding = cardLayoutBinding;
        this.owner = audienceViewHolder;
    }

    public final void run() {
        CardLayoutBinding cardLayoutBinding = this.binding;
        AudienceAdapter.AudienceViewHolder audienceViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(cardLayoutBinding, "$this_with");
        Intrinsics.checkNotNullParameter(audienceViewHolder, "this$0");
        // The swap is skipped once cardView is already hidden, e.g. after ShowIdleIconRunnable ran
        // 250 ms into the flip; the flag below is cleared either way.
        if (ViewKt.isVisible(cardLayoutBinding.cardView)) {
            cardLayoutBinding.cardView.setVisibility(View.GONE);
            cardLayoutBinding.iconImage.setVisibility(View.VISIBLE);
        }
        audienceViewHolder.setAnimating(false);
    }
}
