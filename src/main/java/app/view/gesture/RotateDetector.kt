/*
 * Reports the angle between two tracked pointers relative to the direction they had when the pair
 * formed. On each pairing, the line from the primary to the secondary pointer is saved as the
 * baseline, and each move compares the current line with it. A pointer landing or lifting that
 * changes the pair ends the current rotation and starts a new one with a fresh baseline. When the
 * pair is lost, the remaining pointer is left as a lone primary.
 */
package app.view.gesture

import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.sqrt

class RotateDetector(val listener: RotateListener) : PointerTracker() {

  private val firstVector = Vector2()
  private val secondVector = Vector2()
  private var lastAngle = 0f

  override fun onTouchEvent(event: MotionEvent) {
    when (event.actionMasked) {
      MotionEvent.ACTION_POINTER_DOWN -> {
        if (active) {
          // The old rotation is ended before the base class swaps the pair, which keeps start and
          // end callbacks balanced.
          listener.onRotateEnd()

          super.onTouchEvent(event)
          updateVectors(event, true)

          listener.onStart()
        } else {
          super.onTouchEvent(event)

          updateVectors(event, true)
          listener.onStart()
        }
      }

      MotionEvent.ACTION_MOVE -> {
        if (active) {
          updateVectors(event, false)

          // The angle is the change in direction from the first vector to the second one, in degrees.
          firstVector.normalize()
          secondVector.normalize()

          // Each atan2 lies in (-π, π], so the result lies between -360 and 360 degrees: a
          // baseline of (10,0) gives 0 and a current vector of (0,10) gives π/2, which is reported
          // as 90.
          val angle =
            ((atan2(secondVector.y, secondVector.x) - atan2(firstVector.y, firstVector.x)) * (180.0 / Math.PI)).toFloat()

          // Only changed angles are sent; lastAngle is 0 after reset, so a first move with no
          // rotation sends nothing.
          if (angle != lastAngle) {
            lastAngle = angle
            listener.onRotate(angle)
          }
        }
      }

      MotionEvent.ACTION_POINTER_UP -> {
        if (active) {
          var fallthrough = false

          val pointerCount = event.pointerCount
          val index = event.actionIndex
          val pointerId = event.getPointerId(event.actionIndex)

          // With a third pointer still down, the lifted member of the pair is replaced by another
          // remaining pointer, and the rotation restarts from the current positions.
          if (pointerCount > 2) {
            var otherIndex: Int
            var replacePrimary = false

            if (pointerId == primaryPointerId) {
              replacePrimary = true
              otherIndex = findOtherPointer(event, secondaryPointerId, index)
            } else {
              otherIndex = findOtherPointer(event, primaryPointerId, index)
            }

            if (otherIndex >= 0) {
              listener.onRotateEnd()

              if (replacePrimary) {
                primaryPointerId = event.getPointerId(otherIndex)
              } else {
                secondaryPointerId = event.getPointerId(otherIndex)
              }

              // Setting down when the primary was replaced makes a later landing pointer keep this
              // new primary rather than the secondary.
              this.down = replacePrimary

              listener.onStart()

              active = true
            } else {
              // We can't find a third pointer to use, so we don't want active recognition of further dragging
              fallthrough = true
            }

            updateVectors(event, true)
          } else {
            fallthrough = true
          }

          if (fallthrough) {
            updateVectors(event, true)

            // The pointer that stays down becomes the lone primary with down set, so the next
            // landing pointer pairs with it.
            val newPrimaryPointerId = if (pointerId == primaryPointerId) {
              secondaryPointerId
            } else {
              primaryPointerId
            }

            listener.onRotateEnd()

            reset()
            primaryPointerId = newPrimaryPointerId
            down = true
          }
        }
      }

      MotionEvent.ACTION_CANCEL -> {
        if (active) {
          listener.onRotateEnd()
          reset()
        }
      }

      else -> {
        super.onTouchEvent(event)
      }
    }
  }

  override fun reset() {
    super.reset()
    lastAngle = 0f
    firstVector.x = 0f
    firstVector.y = 0f
    secondVector.x = 0f
    secondVector.y = 0f
  }

  /**
   * Stores the vector from the primary to the secondary pointer in the baseline when first is
   * true, otherwise in the current vector; both ids must be present in the event.
   */
  private fun updateVectors(event: MotionEvent, first: Boolean) {
    val firstIndex = event.findPointerIndex(primaryPointerId)
    val secondIndex = event.findPointerIndex(secondaryPointerId)

    val firstPointerX = event.getX(firstIndex)
    val firstPointerY = event.getY(firstIndex)
    val secondPointerX = event.getX(secondIndex)
    val secondPointerY = event.getY(secondIndex)

    val dx = secondPointerX - firstPointerX
    val dy = secondPointerY - firstPointerY

    val vector = if (first) firstVector else secondVector

    vector.x = dx
    vector.y = dy
  }

  interface RotateListener {
    fun onStart()
    fun onRotate(angle: Float)
    fun onRotateEnd()
  }

  private class Vector2 {
    var x = 0f
    var y = 0f

    fun normalize() {
      val normal = sqrt(x * x + y * y)

      x /= normal
      y /= normal
    }
  }
}
