/*
 * Reports a tap when the first pointer lifts without straying more than 5 pixels on either axis
 * from where it went down. Whether it strayed is readable through moved.
 */
package app.view.gesture

import android.view.MotionEvent
import kotlin.math.abs

class TapDetector(val listener: TapListener) : PointerTracker() {

  private var downX = 0f
  private var downY = 0f
  var moved = false

  override fun onTouchEvent(event: MotionEvent) {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        moved = false
        downX = event.x
        downY = event.y
      }
      MotionEvent.ACTION_MOVE -> {
        if (abs(event.x - downX) > 5f || abs(event.y - downY) > 5f) {
          moved = true
        }
      }
      MotionEvent.ACTION_UP -> {
        if (!moved) {
          listener.onTap()
        }
      }
    }
  }

  interface TapListener {
    fun onTap()
  }
}
