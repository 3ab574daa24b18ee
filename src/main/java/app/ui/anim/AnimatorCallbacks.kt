package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.res.Resources

/**
 * Starts [animator], running [onStartActionCallback] when it starts and [onEndActionCallback] when it ends.
 */
fun animate(
    animator: Animator,
    onStartActionCallback: () -> Unit = {},
    onEndActionCallback: () -> Unit = {}
) {
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            onStartActionCallback()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEndActionCallback()
        }
    })
    animator.start()
}

/**
 * Density-independent pixels to pixels at the screen's density.
 */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Plays [animators] together after [startDelay] for [duration] ms. [onStartAction] runs when they start,
 * [onEndAction] when they end, [onFinishAction] after either the end or a cancel.
 */
fun playAnimatorsTogether(
    vararg animators: Animator,
    duration: Long,
    onStartAction: () -> Unit = {},
    onEndAction: () -> Unit = {},
    startDelay: Long = 0L,
    onFinishAction: () -> Unit = {}
) {
    AnimatorSet().apply {
        playTogether(*animators)
        this.duration = duration
        this.startDelay = startDelay
        addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                onStartAction()
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    onEndAction()
                }
                onFinishAction()
            }
        })
        start()
    }
}
