package app.ui.widget

import android.animation.ValueAnimator
import com.fenriro.sdk.core.ui.widget.ThrobberView

/**
 * Drives the ThrobberView from an Int animation split into three segments of segmentSize. Values
 * at or beyond three segments match no branch, so only invalidate runs.
 */
class ThrobberAnimator(private val segmentSize: Int, private val throbber: ThrobberView)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val value = valueAnimator.animatedValue as Int

        when (value / segmentSize) {
            0 -> {
                throbber.h = 0
                throbber.i = value + 1
                throbber.g = value
            }
            1 -> {
                throbber.h = (value - segmentSize)
                throbber.i = segmentSize + 1
                throbber.g = value
            }
            // Example: segmentSize 10, value 25 gives h 15, i 16, g 20.
            2 -> {
                throbber.h = value - segmentSize
                throbber.i = segmentSize * 2 + segmentSize - value + 1
                throbber.g = segmentSize * 2
            }
        }
        throbber.invalidate()
    }
}
