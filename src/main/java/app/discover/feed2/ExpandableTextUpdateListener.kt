/*
 * Same per-frame work as ExpandableTextHeightListener: the Int animated value becomes the
 * linearLayout's height, then a layout is requested; a non-Int animator throws ClassCastException.
 */
package app.discover.feed2

import android.animation.ValueAnimator
import com.selrevel.utils.customviews.CustomExpandableTextViewGroup

internal class ExpandableTextUpdateListener(private val group:CustomExpandableTextViewGroup) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        group.linearLayout.layoutParams.height = value
        group.linearLayout.requestLayout()
    }

}
