/*
 * Runnable that reports an animation end to the view's current animator listener, if one is set,
 * passing a freshly created ValueAnimator rather than any running animator.
 */
package app.ui.ext;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndRunner implements Runnable {
	public final AnimatedView animatedView;

	public AnimationEndRunner(AnimatedView animatedView) {
		this.animatedView = animatedView;
	}

	@Override
	public final void run() {
		AnimatedView animatedView = this.animatedView;
		// Throws when the runner was built with a null view.
		Intrinsics.checkNotNullParameter(animatedView, "this$0");
		AnimationStateListener animationStateListener = animatedView.getAnimatorListener();
		if (animationStateListener != null) {
			animationStateListener.onAnimationEnd(new ValueAnimator());
		}
	}
}
