package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator

val accelerateInterpolator = AccelerateInterpolator()

/**
 * Play animations together with the given duration and start delay.
 * Executes callback when animations starts or ends.
 */
fun playAnimatorsTogether(
    animators: Array<Animator>,
    durationMillis: Long = 250L,
    onAnimationStart: () -> Unit = {},
    onAnimationEnd: () -> Unit = {},
    startDelay: Long = 0,
    animationInProgressCallback: (isAnimationInProgress: Boolean) -> Unit = {},
    interpolator: BaseInterpolator = accelerateInterpolator
): AnimatorSet? {
    // With no animators, nothing starts, no callbacks run, and callers get null.
    if (animators.isEmpty()) {
        return null
    }
    val animatorSet = AnimatorSet()
	// The set's duration and interpolator are applied to every child, replacing their own values.
	animatorSet.duration = durationMillis
	animatorSet.startDelay = startDelay
	animatorSet.playTogether(*animators)
	// The listener is added before start(), so the start callback is not missed.
	animatorSet.addListener(
		AnimatorStateListener(
            onAnimationEnd,
            animationInProgressCallback,
            onAnimationStart
		)
	)
	animatorSet.interpolator = interpolator
	animatorSet.start()
	return animatorSet
}

/**
 * Creates Animator to fade View to the target alpha
 */
fun View.fadeTo(targetAlpha: Float): ValueAnimator =
	ObjectAnimator.ofFloat(this, "alpha", targetAlpha).also {
        it.duration = 250L
        it.interpolator = accelerateInterpolator
    }

/**
 * Creates Animator to fade View between the given alpha values
 */
fun View.fadeBetween(from: Float, to: Float): ValueAnimator =
	ObjectAnimator.ofFloat(this, "alpha", from, to).also {
        it.duration = 250L
        it.interpolator = accelerateInterpolator
    }

/**
 * Creates Animators to animate a collection of Views alpha to the target alpha
 */
fun Collection<View>.fadeAll(targetAlpha: Float): Array<ValueAnimator> =
	map {
        ObjectAnimator.ofFloat(it, "alpha", targetAlpha).also {
            it.duration = 250L
            it.interpolator = accelerateInterpolator
        }
    }.toTypedArray()

/**
 * Create animator that animates View fixed translation along y axis
 */
fun animateTranslationY(view: View, yShiftRange: FloatArray) =
	ValueAnimator.ofFloat(*yShiftRange).apply {
        interpolator = accelerateInterpolator
        addUpdateListener(TranslationYUpdater(view))
    }

/**
 * Animates view translation upwards along y axis
 */
fun View.slideUp(): ValueAnimator {
	// Positions are captured now. Example: translationY 0 and height 200 animate from 0 to -200.
	val values = floatArrayOf(translationY, translationY + (-1f * height))
	return animateTranslationY(this, values)
}

/**
 * Animates view translation downwards along y axis
 */
fun View.slideDown(): ValueAnimator {
	val values = floatArrayOf(translationY, translationY + height)
	return animateTranslationY(this, values)
}

/**
 * Ends current animator by jumping to last frame and cancels it.
 */
fun Animator.cancelIfRunning() {
    if (isRunning) {
        // end() leaves the properties at their final values instead of mid-way.
        end()
        cancel()
    }
}


/**
 * Animates view translation by given offset along y axis
 */
fun View.translateYBy(yFactor: Float) =
	animateTranslationY(this, floatArrayOf(translationY, translationY + yFactor))

/**
 * Animates view translation to given range along y axis
 */
fun View.translateYRange(fromY: Float, toY: Float) =
	animateTranslationY(this, floatArrayOf(fromY, toY))
