package app.editor.listeners

import android.view.MotionEvent
import app.editor.listeners.timeline.FlingGestureListener
import com.fenriro.sdk.veui.ui.widget.TrimmerView
import kotlin.math.roundToInt

internal class TrimmerFlingListener(
    private val trimmerView: TrimmerView
) :
    FlingGestureListener() {

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Velocity is negated so content moves opposite to the finger; x is bounded to 0..maxScroll, y to
        // 0..10.
        trimmerView.scroller.fling(
            trimmerView.scrollX, 0,
            -velocityX.roundToInt(), 0,
            0, trimmerView.maxScroll,
            0, 10
        )
        trimmerView.invalidate()
        return true
    }
}
