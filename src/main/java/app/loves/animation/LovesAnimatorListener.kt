/*
 * Keeps one manager flag in step with one Animator: start sets animating100, animating500 or
 * animating1000 to true for the amount given at construction, and end or cancel sets it to false.
 * An amount other than 100, 500 or 1000 leaves every flag untouched. Repeat does nothing.
 */
package app.loves.animation

import android.animation.Animator
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp

class LovesAnimatorListener(val loveAmount: Int, val manager: LovesAnimationManagerImp): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (loveAmount) {
            100 -> manager.animating100 = false
            500 -> manager.animating500 = false
            1000 -> manager.animating1000 = false
        }
    }

    /**
     * Cancel clears the flag just as end does, so a cancelled run does not leave the amount marked
     * as animating.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (loveAmount) {
            100 -> manager.animating100 = false
            500 -> manager.animating500 = false
            1000 -> manager.animating1000 = false
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (loveAmount) {
            100 -> manager.animating100 = true
            500 -> manager.animating500 = true
            1000 -> manager.animating1000 = true
        }
    }
}
