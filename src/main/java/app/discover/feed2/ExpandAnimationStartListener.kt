/*
 * Starts an expand animation by raising the group's animationGoing flag and lifting the text's
 * line limit, so the full text is laid out while the height grows.
 */
package app.discover.feed2

import android.animation.Animator
import com.selrevel.utils.customviews.CustomExpandableTextViewGroup

internal class ExpandAnimationStartListener(private val group:CustomExpandableTextViewGroup) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator)
    {
        group.animationGoing = true
        group.tv.maxLines = Integer.MAX_VALUE
    }
    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
