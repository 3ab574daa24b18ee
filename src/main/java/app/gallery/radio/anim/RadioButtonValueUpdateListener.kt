/*
 * Does the same per-frame step as RadioButtonAnimatorUpdateListener: stores the Float animated
 * value in q, then requests a redraw.
 */
package app.gallery.radio.anim

import android.animation.ValueAnimator
import com.fenriro.sdk.gallery.ui.widget.RadioButtonWithNumber

class RadioButtonValueUpdateListener(
    private val radioButton: RadioButtonWithNumber,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        radioButton.q = animation.animatedValue as Float
        radioButton.invalidate()
    }
}
