/*
 * Flips an audience card header half a turn around its vertical axis with a bounce, after
 * startDelay and over duration. As the flip begins, ScaleBurstRunnable pulses the width and then
 * hides the speaking card. When the flip ends, HideSpeakingRunnable makes sure the icon shows and
 * clears the holder's animating flag.
 */
package app.animation.love;

import android.view.animation.BounceInterpolator;

import app.databinding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimator implements Runnable {
    public final CardLayoutBinding binding;
    public final long duration;
    public final long startDelay;
    public final AudienceAdapter.AudienceViewHolder owner;

    public FlipAnimator(CardLayoutBinding cardLayoutBinding, long startDelay, long duration, AudienceAdapter.AudienceViewHolder audienceViewHolder) {
        this.binding = cardLayoutBinding;
        this.startDelay = startDelay;
        this.duration = duration;
        this.owner = audienceViewHolder;
    }

    public final void run() {
        CardLayoutBinding binding = this.binding;
        long startDelay = this.startDelay;
        long duration = this.duration;
        AudienceAdapter.AudienceViewHolder audienceViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(audienceViewHolder, "this$0");
        // Any Animation attached to the header is dropped before the property animation starts.
        binding.headerLayout.clearAnimation();
        // rotationYBy is relative, so each run turns the header a further 180 degrees from where
        // it is, e.g. 0 to -180, then -180 to -360.
        binding.headerLayout.animate().rotationYBy(-180.0f).setInterpolator(new BounceInterpolator()).setStartDelay(startDelay).setDuration(duration).withStartAction(new ScaleBurstRunnable(binding)).withEndAction(new HideSpeakingRunnable(binding, audienceViewHolder)).start();
    }
}
