/*
 * Adds an onAnimationLoop callback to Animator.AnimatorListener and redeclares its start, end and
 * cancel callbacks.
 */
package app.ui.ext

import android.animation.Animator

interface AnimationStateListener : Animator.AnimatorListener {
    fun onAnimationLoop(animation: Animator)

    override fun onAnimationCancel(animation: Animator)

    override fun onAnimationEnd(animation: Animator)

    override fun onAnimationStart(animation: Animator)
}
