/*
 * Makes the target view VISIBLE as soon as the animation starts, so it is shown for the whole run;
 * other events are ignored.
 */
package app.ui.anim

import android.animation.Animator
import android.view.View

class VisibleOnStartListener(private val targetView: View) : Animator.AnimatorListener {

	override fun onAnimationRepeat(animator: Animator) = Unit
	override fun onAnimationCancel(animator: Animator) = Unit
	override fun onAnimationEnd(animator: Animator) = Unit

	override fun onAnimationStart(animator: Animator) {
		targetView.visibility = View.VISIBLE
	}
}
