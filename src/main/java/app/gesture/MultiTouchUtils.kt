package app.gesture

import android.graphics.PointF
import android.view.MotionEvent

/**
 * Utility object to handle multi-touch calculations.
 */
object MultiTouchUtils {

    /**
     * Calculates the midpoint between two touch points and stores it in the provided PointF.
     *
     * @param point PointF to store the midpoint coordinates.
     * @param event MotionEvent that contains the touch points.
     */
    fun computeMidpoint(point: PointF, event: MotionEvent) {
        // Acts only with exactly two pointers. With any other count, point keeps its previous
        // value.
        if (event.pointerCount == 2) {
            // For example, x values of 100 and 300 give 200.
            val midX = (event.getX(0) + event.getX(1)) / 2
            val midY = (event.getY(0) + event.getY(1)) / 2
            point.set(midX, midY)
        }
    }
}
