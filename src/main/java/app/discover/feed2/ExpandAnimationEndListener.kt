/*
 * Finishes an expand animation: it clears the group's animationGoing flag, which
 * ExpandAnimationStartListener raised, and returns the group, its linearLayout and its tv to
 * WRAP_CONTENT so the final size follows the text rather than the last animated pixel height.
 */
package app.discover.feed2

import android.animation.Animator
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.selrevel.utils.customviews.CustomExpandableTextViewGroup

internal class ExpandAnimationEndListener(private val group:CustomExpandableTextViewGroup) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator)
    {
        this.group.animationGoing = false
        this.group.layoutParams.height = WRAP_CONTENT
        group.linearLayout.layoutParams.height = WRAP_CONTENT
        this.group.tv.layoutParams.height = WRAP_CONTENT
        this.group.invalidate()
        group.requestLayout()
    }
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
