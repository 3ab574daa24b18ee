/*
 * Animator listener that sets its target view to GONE when the animation ends, and ignores start,
 * repeat and cancel.
 */
package app.ui.anim

import android.animation.Animator
import android.view.View

class HideOnEndListener(private val targetView: View) : Animator.AnimatorListener {

	override fun onAnimationRepeat(animator: Animator) = Unit
	override fun onAnimationStart(animator: Animator) = Unit
	override fun onAnimationCancel(animator: Animator) = Unit

	override fun onAnimationEnd(animator: Animator) {
		targetView.visibility = View.GONE
	}
}
