/*
 * Turns movement of one tracked pointer into drag callbacks once it strays more than 5 pixels on
 * either axis, then reports every later move. It uses only the base tracker's active flag and
 * reset and keeps its own pointer id and anchor; when any pointer lifts and another remains,
 * tracking moves to a remaining pointer and re-anchors there.
 */
package app.view.gesture

import android.view.MotionEvent
import kotlin.math.abs

class DragDetector(val listener: DragListener) : PointerTracker() {

  var activePointerId = -1
  private var lastX = 0f
  private var lastY = 0f

  override fun onTouchEvent(event: MotionEvent) {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        lastX = event.x
        lastY = event.y
        activePointerId = event.getPointerId(0)
      }
      MotionEvent.ACTION_MOVE -> {
        val index = event.findPointerIndex(activePointerId)

        if (index == -1) {
          return
        }

        // The anchor is not updated on move, so offsets are totals since the anchor: down at
        // (100,100), then moves to (103,108) and (104,110), report (3,8) and then (4,10).
        val dx = event.getX(index) - lastX
        val dy = event.getY(index) - lastY

        if (active || abs(dx) > 5f || abs(dy) > 5f) {
          active = true
          listener.onDrag(dx, dy, event.rawX, event.rawY)
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        reset()
      }
      MotionEvent.ACTION_POINTER_UP -> {
        val other = findOtherPointer(event, -1, event.actionIndex)

        if (other >= 0) {
          lastX = event.getX(other)
          lastY = event.getY(other)
          activePointerId = event.getPointerId(other)
        }
      }
    }
  }

  override fun reset() {
    super.reset()
    activePointerId = -1
    lastX = 0f
    lastY = 0f
  }

  interface DragListener {
    fun onDrag(dx: Float, dy: Float, rawX: Float, rawY: Float)
  }
}
