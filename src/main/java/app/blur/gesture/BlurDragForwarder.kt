/*
 * Moves the blur view by a drag offset that is mapped through the view's matrix, marks the view as
 * touched and reports the move through onResized.
 */
package app.blur.gesture

import app.view.gesture.DragDetector

class BlurDragForwarder(
  private val view: BlurEffectView,
) : DragDetector.DragListener {

  override
  fun onDrag(
    eventX: Float,
    eventY: Float,
    rawX: Float,
    rawY: Float,
  ) {
    val pt = floatArrayOf(eventX, eventY)
    view.matrix.mapVectors(pt)

    view.x += pt[0]
    view.y += pt[1]

    view.hasTouched = true

    view.actionCallback?.onResized()
  }

}
