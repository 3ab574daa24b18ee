/*
 * Acts only on an animation's end, scheduling HideLikeRunnable one second later so the close icon
 * disappears.
 */
package app.misabex.feedback

import android.animation.Animator
import android.os.Handler
import com.selrevel.refactor.misabex.item.MisabexItemFragment

class LikeAnimationListener(private val fragment: MisabexItemFragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // The no-argument Handler binds to the calling thread's looper, so this needs a looper
        // thread such as the main one.
        val handler = Handler()
        val runnable = HideLikeRunnable(fragment)
        handler.postDelayed(runnable, 1000)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
