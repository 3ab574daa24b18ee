/*
 * Turns an Animator's lifecycle into plain callbacks. Start runs the start callback and reports
 * true, while both end and cancel run the end callback and report false.
 */
package app.ui.anim

import android.animation.Animator

/**
 * Executes callback when animation starts or ends
 */
class AnimatorStateListener(
    private val onAnimationEnd: () -> Unit,
    private val animationInProgressCallback: (isAnimationInProgress: Boolean) -> Unit,
    private val onAnimationStart: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Cancel is handled like end, so the in-progress flag is cleared even when an animation is
     * stopped early.
     */
    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd()
        animationInProgressCallback(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd()
        animationInProgressCallback(false)
    }

    override fun onAnimationStart(animation: Animator) {
        onAnimationStart()
        animationInProgressCallback(true)
    }
}
