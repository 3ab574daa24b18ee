/*
 * Sets d_3 on the given RadioButtonWithNumber to false once an attached animation ends; the start,
 * repeat and cancel callbacks are empty.
 */
package app.gallery.radio.anim

import android.animation.Animator
import com.fenriro.sdk.gallery.ui.widget.RadioButtonWithNumber

class RadioButtonAnimationEndListener(
    private val radioButton: RadioButtonWithNumber,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        radioButton.d_3 = false
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
