/*
 * Mirrors each animation frame's value into one TextView as text.
 */
package app.profile;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TextAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextAnimationListener(TextView textView) {
        this.textView = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TextView $textView = this.textView;
        String str = ProfileFragment.TAG;
        Intrinsics.checkNotNullParameter($textView, "$textView");
        Intrinsics.checkNotNullParameter(valueAnimator, "p0");
        // The text is the value's toString: an integer animator at 42 shows "42" and a float
        // animator at 1.5 shows "1.5", with no rounding or formatting.
        $textView.setText(valueAnimator.getAnimatedValue().toString());
    }
}
