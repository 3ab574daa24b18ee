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
        // Vertical only: both X bounds are 0, and Y runs from 0 to container.e(), starting at
        // scrollY with negated velocity.
        container.x_3.fling(
            0,
            container.scrollY,
            0,
            -yV.roundToInt(),
            0,
            0,
            0,
            container.e()
        )
        container.y = false
        return true
    }
}
