/*
 * Animator update listener that sets a view's bottom margin from each frame's value, which must be
 * an Int.
 */
package app.jallalio.animation

import android.animation.ValueAnimator
import android.view.View
import app.ui.ext.updateMargins

class ViewMarginAnimatorListener(val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.updateMargins(bottom = animation.animatedValue as Int)
    }
}
