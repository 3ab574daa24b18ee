/*
 * Starts an emoji reaction on an audience card. It marks the holder as animating, writes the emoji
 * into titleText and pulses headerLayout's width. It then shows the speaking card in place of the
 * icon. The pulse runs 1.35 (400 ms, overshoot), then 1.15, 1.25 and back to 1.0 through
 * ScaleUpMediumRunnable, ScaleUpLargeEndRunnable and ScaleResetRunnable.
 */
package app.animation.love;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.OvershootInterpolator;

import app.databinding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiShowRunnable implements Runnable {
    public final AudienceAdapter.AudienceViewHolder owner;
    public final CardLayoutBinding binding;
    public final String emoji;
    public final long delay;

    public EmojiShowRunnable(AudienceAdapter.AudienceViewHolder audienceViewHolder, CardLayoutBinding cardLayoutBinding, String emoji, long delay) {
        this.owner = audienceViewHolder;
        this.binding = cardLayoutBinding;
        this.emoji = emoji;
        this.delay = delay;
    }

    public final void run() {
        AudienceAdapter.AudienceViewHolder audienceViewHolder = this.owner;
        CardLayoutBinding binding = this.binding;
        String emoji = this.emoji;
        long delay = this.delay;
        Intrinsics.checkNotNullParameter(audienceViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(emoji, "$emoji");
        audienceViewHolder.setAnimating(true);
        binding.titleText.setText(emoji);
        // With a delay of zero or less there is no pulse; the text and card swap still happen.
        if (delay > 0) {
            binding.headerLayout.animate().setInterpolator(new OvershootInterpolator()).scaleX(1.35f).setDuration(400).withEndAction(new ScaleUpMediumRunnable(binding)).start();
        }
        // The swap runs on the main looper 250 ms after start, partway through the 400 ms
        // scale-up.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowSpeakingIconRunnable(binding), 250);
    }
}
