/*
 * Copies each frame's animated value to the view's translationY; the animator must produce Float
 * values.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.view.View

class TranslationYUpdater(private val targetView: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        targetView.translationY = valueAnimator.animatedValue as Float
    }
}
