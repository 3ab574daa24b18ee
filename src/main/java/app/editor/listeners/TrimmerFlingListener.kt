package app.editor.listeners

import android.view.MotionEvent
import app.editor.listeners.timeline.FlingGestureListener
import com.fenriro.sdk.veui.ui.widget.TrimmerView
import lib.common.LazyUtils

internal class TrimmerFlingListener(
    private val trimmerView: TrimmerView
) :
    FlingGestureListener() {

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Velocity is negated so content moves opposite to the finger; x is bounded to 0..n, y to
        // 0..10.
        trimmerView.o0.fling(
            trimmerView.m, 0,
            -LazyUtils.toIntVelocity(velocityX), 0,
            0, trimmerView.n,
            0, 10
        )
        trimmerView.invalidate()
        return true
    }
}
