/*
 * Keeps the ids of a primary and a secondary pointer for detectors that follow two fingers. Here
 * active means a pair is being tracked, and down means a lone primary pointer is waiting for a
 * partner. onTouchEvent pairs pointers as they land, and reset drops the pair but leaves down as
 * it was.
 */
package app.view.gesture

import android.view.MotionEvent

abstract class PointerTracker {

  var primaryPointerId = -1
  var secondaryPointerId = -1

  var down = false
  var active = false

  open fun onTouchEvent(event: MotionEvent) {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        primaryPointerId = event.getPointerId(0)
        down = true
      }
      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> reset()
      MotionEvent.ACTION_POINTER_DOWN -> {
        if (active) {
          val tempPrimaryId = primaryPointerId
          val tempSecondaryId = secondaryPointerId
          reset()
          // A pointer joining a running pair: with A primary, B secondary and down false, a
          // landing C gives the pair B and C; if down were true, A would be kept instead.
          primaryPointerId = if (down) tempPrimaryId else tempSecondaryId
          secondaryPointerId = event.getPointerId(event.actionIndex)
          down = false
          if (event.findPointerIndex(primaryPointerId) < 0 || primaryPointerId == secondaryPointerId) {
            primaryPointerId = event.getPointerId(findOtherPointer(event, secondaryPointerId, -1))
          }
          active = true
        } else {
          val primaryIndex = event.findPointerIndex(primaryPointerId)
          val secondaryIndex = event.actionIndex

          secondaryPointerId = event.getPointerId(event.actionIndex)

          if (primaryIndex < 0 || primaryIndex == secondaryIndex) {
            primaryPointerId = event.getPointerId(findOtherPointer(event, primaryPointerId, secondaryIndex))
          }

          down = false
          active = true

        }
      }
    }
  }

  /**
   * Returns the first index that is neither index nor the index of pointer id, or -1 when no such
   * pointer exists.
   */
  fun findOtherPointer(event: MotionEvent, id: Int, index: Int): Int {
    val pointerCount = event.pointerCount
    val exceptIndex = event.findPointerIndex(id)

    for (i in 0 until pointerCount) {
      if (i == index || i == exceptIndex) {
        continue
      }
      return i
    }

    return -1
  }

  open fun reset() {
    active = false
    primaryPointerId = -1
    secondaryPointerId = -1
  }

}
