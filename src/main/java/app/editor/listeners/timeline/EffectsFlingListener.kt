package app.editor.listeners.timeline

import android.view.MotionEvent
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView
import kotlin.math.roundToInt

class EffectsFlingListener(private val container: TimelineEffectsContainerView) : FlingGestureListener() {

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent?,
        xV: Float,
        yV: Float
    ): Boolean {
        // Vertical only: both X bounds are 0, and Y runs from 0 to container.maxScrollY(), starting at
        // scrollY with negated velocity.
        container.scroller.fling(
            0,
            container.scrollY,
            0,
            -yV.roundToInt(),
            0,
            0,
            0,
            container.maxScrollY()
        )
        container.scrollIdle = false
        return true
    }
}
