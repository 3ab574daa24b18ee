/*
 * Reports the ratio of the current distance between two tracked pointers to their distance when
 * the pair formed. A copy of the event that formed the pair is kept as startEvent, and updateScale
 * measures each later event against it. A pointer landing or lifting that changes the pair ends
 * the scale and starts a new one from a fresh start event. reset, which the base class also
 * reaches on up, recycles the kept copies.
 */
package app.view.gesture

import android.view.MotionEvent
import kotlin.math.hypot

class ScaleDetector(val listener: ScaleListener) : PointerTracker() {
  private var lastEvent: MotionEvent? = null
  private var startEvent: MotionEvent? = null

  private var scaleFactor = 0f
  private var lastScaleFactor = 0f

  override fun onTouchEvent(event: MotionEvent) {
    when (event.actionMasked) {
      // Clearing state here, then letting the base class record the first pointer below, starts
      // each gesture empty.
      MotionEvent.ACTION_DOWN -> reset()

      MotionEvent.ACTION_MOVE ->
        if (active) {
          updateScale(event)
          // lastScaleFactor starts at 0, so the first nonzero factor is sent, and repeats of the
          // same value are dropped.
          if (scaleFactor != lastScaleFactor) {
            listener.onScale(scaleFactor)
            lastScaleFactor = scaleFactor
          }
        }

      MotionEvent.ACTION_POINTER_UP -> {
        if (active) {
          val pointerCount = event.pointerCount
          val pid = event.getPointerId(event.actionIndex)
          var fallthrough = false

          if (pointerCount > 2) {
            var otherIndex: Int
            var replacePrimary = false

            if (pid == primaryPointerId) {
              replacePrimary = true
              otherIndex = findOtherPointer(event, secondaryPointerId, event.actionIndex)
            } else {
              otherIndex = findOtherPointer(event, primaryPointerId, event.actionIndex)
            }

            if (otherIndex >= 0) {
              listener.onScaleEnd()
              if (replacePrimary) {
                primaryPointerId = event.getPointerId(otherIndex)
              } else {
                secondaryPointerId = event.getPointerId(otherIndex)
              }

              down = replacePrimary

              listener.onStart()

              active = true
            } else {
              fallthrough = true
            }

            // We reset start event
            startEvent?.recycle()
            // The start event is taken from the current positions, so the restarted scale begins
            // at 1 for the new pair.
            startEvent = MotionEvent.obtain(event)
            updateScale(event)
          } else {
            fallthrough = true
          }

          if (fallthrough) {
            updateScale(event)

            val tempPrimaryId = if (pid == primaryPointerId) {
              secondaryPointerId
            } else {
              primaryPointerId
            }

            listener.onScaleEnd()
            reset()
            // The remaining pointer becomes the lone primary with down set, so the next landing
            // pointer pairs with it.
            primaryPointerId = tempPrimaryId
            down = true
          }
        }
      }

      MotionEvent.ACTION_CANCEL -> {
        if (active) {
          listener.onScaleEnd()
          reset()
        }
        // Returning skips the base class call below, which would reset a second time.
        return
      }

      MotionEvent.ACTION_POINTER_DOWN -> {
        if (active) {
          listener.onScaleEnd()

          // The base class must choose the new pair before updateScale reads their ids from the
          // start event.
          super.onTouchEvent(event)

          startEvent = MotionEvent.obtain(event)

          updateScale(event)

          listener.onStart()
        } else {
          startEvent?.recycle()
          startEvent = MotionEvent.obtain(event)

          super.onTouchEvent(event)

          updateScale(event)
          listener.onStart()
        }
        return
      }
    }

    super.onTouchEvent(event)
  }

  /**
   * Example: pointers 100 pixels apart in the start event and 150 apart now give a factor of 1.5;
   * the value is cumulative since the pair formed, not per move.
   */
  private fun updateScale(event: MotionEvent) {
    lastEvent?.recycle()
    lastEvent = MotionEvent.obtain(event)

    // Without a start event there is nothing to compare against.
    val startEvent = startEvent ?: return

    val sP1Index = startEvent.findPointerIndex(primaryPointerId)
    val sP2Index = startEvent.findPointerIndex(secondaryPointerId)
    val eP1Index = event.findPointerIndex(primaryPointerId)
    val eP2Index = event.findPointerIndex(secondaryPointerId)

    val sP1X = startEvent.getX(sP1Index)
    val sP1Y = startEvent.getY(sP1Index)
    val sP2X = startEvent.getX(sP2Index)
    val sP2Y = startEvent.getY(sP2Index)

    val eP1X = event.getX(eP1Index)
    val eP1Y = event.getY(eP1Index)
    val eP2X = event.getX(eP2Index)
    val eP2Y = event.getY(eP2Index)

    val size1 = hypot(sP2X - sP1X, sP2Y - sP1Y)
    val size2 = hypot(eP2X - eP1X, eP2Y - eP1Y)

    scaleFactor = (size2 / size1).toFloat()
  }

  override fun reset() {
    super.reset()
    lastEvent?.recycle()
    startEvent?.recycle()
    lastEvent = null
    startEvent = null
    scaleFactor = 0f
    lastScaleFactor = 0f
  }

  interface ScaleListener {
    fun onStart()

    fun onScale(scaleFactor: Float)
    fun onScaleEnd()
  }
}
