/*
 * Turns a fling gesture into a horizontal fling on container.y that starts at D and is bounded in
 * X between 0 and TimelineContainerView.w(container).
 */
package app.editor.listeners.timeline

import android.view.MotionEvent
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import kotlin.math.roundToInt

class TimelineContainerFlingListener(private val container: TimelineContainerView) : FlingGestureListener() {

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent?,
        xV: Float,
        yV: Float
    ): Boolean {
        // The velocity is scaled by x_3 and negated, so a rightward swipe (positive xV) gives a
        // negative X velocity; Y stays at 0 and is bounded by 0..10.
        container.y.fling(
            container.D,
            0,
            -(xV * container.x_3).roundToInt(),
            0,
            0,
            TimelineContainerView.w(container),
            0,
            10
        )
        container.z = false
        container.invalidate()
        return true
    }
}
