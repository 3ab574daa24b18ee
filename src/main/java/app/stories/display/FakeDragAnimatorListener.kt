package app.stories.display

import android.animation.ValueAnimator
import com.selrevel.refactor.stories.view.StoriesViewerActivity

class FakeDragAnimatorListener(private val activity: StoriesViewerActivity, private val reversed: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Only acts while the pager is fake dragging; updates arriving at other times move
        // nothing.
        if (activity.binding.viewPager.isFakeDragging) {
            /* We get the current animation value and subtract the previous value */
            val value = valueAnimator.animatedValue as Int
            // animationRunning holds the last applied value, so only the delta is dragged:
            // previous 120 and now 150 drags 30 px, or -30 when reversed.
            val change = value - activity.animationRunning
            /* The factor variable flips the direction when reversed */
            /* and does nothing otherwise */
            val factor = if (reversed) -1 else 1
            /* pixels to move is the change times the factor */
            val movePixels = (change * factor).toFloat()
            activity.animationRunning = value
            activity.binding.viewPager.fakeDragBy(movePixels)
        }
    }

}
