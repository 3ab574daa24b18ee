/*
 * Sets the target view to INVISIBLE once the animation ends, so it keeps its layout space; start,
 * repeat and cancel do nothing.
 */
package app.ui.anim

import android.animation.Animator
import android.view.View

/**
 * Hides target View after animation ends.
 */
class InvisibleOnEndListener(private val targetView: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        targetView.visibility = View.INVISIBLE
    }
}
