/*
 * On each frame it casts the animated value to Int, so the animator must produce integers, and
 * applies it as the linearLayout's pixel height.
 */
package app.discover.feed2

import android.animation.ValueAnimator
import com.selrevel.utils.customviews.CustomExpandableTextViewGroup

internal class ExpandableTextHeightListener(private val group:CustomExpandableTextViewGroup) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        group.linearLayout.layoutParams.height = value
        group.linearLayout.requestLayout()
    }

}
