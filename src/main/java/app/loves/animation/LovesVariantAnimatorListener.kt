/*
 * Does the same job as LovesAnimatorListener, but for LovesAnimationManagerImpVariant: start sets
 * that variant's flag for the constructed amount to true, and end or cancel sets it to false.
 * Amounts other than 100, 500 or 1000 change no flag, and repeat does nothing.
 */
package app.loves.animation

import android.animation.Animator
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant

class LovesVariantAnimatorListener(val loveAmount: Int, val variant: LovesAnimationManagerImpVariant) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (loveAmount) {
            100 -> variant.animating100 = false
            500 -> variant.animating500 = false
            1000 -> variant.animating1000 = false
        }
    }

    /**
     * Cancel clears the flag like end, so a cancelled run never leaves it true.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (loveAmount) {
            100 -> variant.animating100 = false
            500 -> variant.animating500 = false
            1000 -> variant.animating1000 = false
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (loveAmount) {
            100 -> variant.animating100 = true
            500 -> variant.animating500 = true
            1000 -> variant.animating1000 = true
        }
    }
}
