/*
 * Adds View and ViewGroup extensions that fade, collapse, hide and show views, play a Lottie
 * animation once, and throttle clicks. Each fade runs on the view's own ViewPropertyAnimator with
 * an accelerating curve and passes a runnable built on the view as its end action. collapse
 * animates the layout height with a ValueAnimator. playLottieOnce builds a full-size Lottie view
 * and hands it to addAnimatedView, which adds it, plays it and removes it when it ends. The
 * JvmName gives Java callers the class name ViewAnimations.
 */
@file:JvmName("ViewAnimations")

package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import com.airbnb.lottie.LottieAnimationView

@JvmField
var defaultDuration = 0L

fun View.fadeIn(delay: Long = 0L, duration: Long = 1000L) {
    // Alpha is reset to 0 only when the view is not visible, so a hidden view fades up from fully
    // transparent, while a visible view fades from its current alpha.
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    // The start delay comes before the duration, so fadeIn(500) on a hidden view reaches full
    // opacity after about 1500 ms.
    animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction(FadeInRunnable(this))
        .setInterpolator(AccelerateInterpolator())
        .setStartDelay(delay)
        .start()
}

fun View.fadeOut(delay: Long = 0L, duration: Long = 1000L) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction(FadeOutRunnable(this))
        .setInterpolator(AccelerateInterpolator())
        .setStartDelay(delay)
        .start()
}

/**
 * The animation is the same as in fadeOut; only the end runnable differs.
 */
fun View.fadeOutAndHide(delay: Long = 0L, duration: Long = 1000L) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction(FadeOutInvisibleRunnable(this))
        .setInterpolator(AccelerateInterpolator())
        .setStartDelay(delay)
        .start()
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Shrinks the view's height to zero, then takes it out of the layout (GONE).
 */
@JvmOverloads
fun View.collapse(duration: Long = 300L) {
    val collapsing = this
    // The animation starts from measuredHeight, which comes from the last measure pass. A view
    // that has never been measured goes from 0 to 0. A 200 px view with the default 300 ms is
    // about 100 px tall after 150 ms.
    ValueAnimator.ofInt(measuredHeight, 0).apply {
        this.duration = duration
        addUpdateListener {
            // If layoutParams is null, the height is skipped but a layout is still requested. The
            // height is left at 0 afterwards, so showing the view again also needs its layout
            // height reset.
            collapsing.layoutParams?.height = it.animatedValue as Int
            collapsing.requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // ValueAnimator calls onAnimationEnd after a cancel too, so a cancelled collapse
                // still ends GONE.
                collapsing.visibility = View.GONE
            }
        })
        start()
    }
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun ViewGroup.playLottieOnce(lottie: String, onEnd: (() -> Unit)? = null) {
    val lottieView = LottieAnimationView(context)
    // MATCH_PARENT makes the animation cover the whole container.
    lottieView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // The string is the name of an animation file in the app's assets.
    lottieView.setAnimation(lottie)
    addAnimatedView(lottieView, onEnd)
}

/**
 * Adds a ready Lottie view and plays it, like [playLottieOnce]: on end, onEnd runs and then the
 * view is removed.
 */
fun ViewGroup.addAnimatedView(lottieView: LottieAnimationView, onEnd: (() -> Unit)? = null) {
    this.addView(lottieView)
    lottieView.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        // onEnd runs first, while the Lottie view is still attached, and the view is removed
        // afterwards. Each call adds its own view and its own listener.
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
            removeView(lottieView)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })
    lottieView.playAnimation()
}

/**
 * The interval and action are passed to ThrottledClickListener, which replaces any click listener
 * already set.
 */
fun View.setThrottledClick(intervalMillis: Int = 1000, behaviour: () -> Unit) {
    setOnClickListener(ThrottledClickListener(intervalMillis, behaviour))
}
