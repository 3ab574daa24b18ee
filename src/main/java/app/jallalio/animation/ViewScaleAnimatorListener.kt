/*
 * Animator update listener that scales a view evenly on both axes from each frame's value, which
 * must be a Float.
 */
package app.jallalio.animation

import android.animation.ValueAnimator
import android.view.View

class ViewScaleAnimatorListener(val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }
}
