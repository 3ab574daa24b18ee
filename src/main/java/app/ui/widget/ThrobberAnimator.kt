/*
 * Maps each integer animator value to three setAngles arguments, choosing a formula by which
 * segment of segmentSize the value falls in, then redraws.
 */
package app.ui.widget

import android.animation.ValueAnimator
import com.fenriro.sdk.core.ui.widget.ThrobberView

class ThrobberAnimator(private val segmentSize: Int, private val throbber: ThrobberView)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int

        // Values of three segments or more match no branch, so the view is only invalidated.
        when (value / segmentSize) {
            // Example: segmentSize 10, value 4 gives 0, 5, 4.
            0 -> throbber.setAngles(0, value + 1, value)
            // Example: segmentSize 10, value 15 gives 5, 11, 15.
            1 -> throbber.setAngles(value - segmentSize, segmentSize + 1, value)
            // Example: segmentSize 10, value 25 gives start 15, sweep 6, rotation 20.
            2 -> throbber.setAngles(value - segmentSize, segmentSize * 2 + segmentSize - value + 1, segmentSize * 2)
        }
        throbber.invalidate()
    }
}
