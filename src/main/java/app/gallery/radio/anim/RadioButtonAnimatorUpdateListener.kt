/*
 * On each animation frame, copies the animator's current value into q and invalidates the button
 * to redraw; values must be Float.
 */
package app.gallery.radio.anim

import android.animation.ValueAnimator
import com.fenriro.sdk.gallery.ui.widget.RadioButtonWithNumber

internal class RadioButtonAnimatorUpdateListener(
    private val radioButton: RadioButtonWithNumber,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        radioButton.apply {
            q = animation.animatedValue as Float
            invalidate()
        }
    }
}
