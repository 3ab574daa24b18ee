/*
 * Sets the target view to VISIBLE when the animation starts and does nothing on repeat, cancel or
 * end, so a cancelled animation leaves it shown.
 */
package app.ui.anim

import android.animation.Animator
import android.view.View

/**
 * Makes target View visible when animation starts.
 */
class VisibleOnStartListenerB(private val targetView: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        targetView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) = Unit
}
