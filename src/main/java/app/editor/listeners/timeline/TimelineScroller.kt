/*
 * Steps a fling of the timeline's scroller, resizing the captured range view by the distance moved
 * since the last step. It posts itself again every 10 ms until the scroll ends, no view is
 * captured or the step is zero. On stopping, it re-enables direct moves, finishes the scroller and
 * resets scrollStart.
 */
package app.editor.listeners.timeline

import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import kotlin.math.abs

class TimelineScroller(
        private val timelineView: TimelineVideoContainerView
) : Runnable {
    override fun run() {
        val isInProgress = timelineView.scroller.computeScrollOffset()
        val movingView = timelineView.dragHelper.capturedView

        var deltaX = timelineView.scroller.currX - timelineView.scrollStart
        // Round the step away from zero up to a multiple of 4 px
        val remainder = abs(deltaX) % 4
        if (remainder != 0) {
            // Example: -7 has remainder 3 and becomes -(7+4-3) = -8, while 8 stays 8.
            deltaX = (if (deltaX < 0) -1 else if (deltaX > 0) 1 else 0) * (abs(deltaX) + 4 - remainder)
        }

        if (isInProgress && movingView != null && deltaX != 0) {
            val result = timelineView.resizeRangeView(movingView, deltaX)
            // A non-negative result shifts the whole timeline left by that amount. A negative one
            // instead moves every range and transition view right by twice its size.
            if (result >= 0) {
                timelineView.x -= result
            } else {
                for (entry in timelineView.rangeViews) {
                    entry.second.x -= (result * 2)
                }
                for (entry in timelineView.transitionViews) {
                    entry.second.x -= (result * 2)
                }
            }
            timelineView.scrollStart = timelineView.scroller.currX

            timelineView.requestLayout()
            timelineView.scrollHandler.removeCallbacksAndMessages(null)
            timelineView.scrollHandler.postDelayed(this, 10)
        } else {
            timelineView.directMoveEnabled = true
            timelineView.scroller.forceFinished(true)
            timelineView.scrollStart = 0

            timelineView.scrollHandler.removeCallbacksAndMessages(null)
        }
    }
}
