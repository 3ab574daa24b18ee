/*
 * Combines scale, rotate, pan and tap recognition behind one listener by feeding each touch event
 * to the detectors the config enables, in that fixed order. The wrappers around the scale, rotate
 * and pan detectors set a shared gestureActive flag whenever they emit a value. The pending flag
 * marks a gesture begun by ACTION_DOWN whose end has not yet been reported. When that gesture
 * ends, gestureActive decides whether onDragEnd is sent.
 */
package app.view.gesture

import android.view.MotionEvent

class GestureDetector2(
  private val listener: GestureListener,
  val config: ActionConfig,
) {
  fun onTouchEvent(event: MotionEvent) {
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
      // Both flags are cleared only here, so each ACTION_DOWN starts a fresh gesture whose end is
      // reported at most once.
      gestureActive = false
      pending = true
    }

    if (config.scaleEnabled) scaleDetector.onTouchEvent(event)
    if (config.rotationEnabled) rotateDetector.onTouchEvent(event)
    if (config.moveEnabled) panDetector.onTouchEvent(event)
    if (config.clickEnabled) tapDetector.onTouchEvent(event)

    if (
      pending &&
      (event.actionMasked == MotionEvent.ACTION_UP ||
        event.actionMasked == MotionEvent.ACTION_CANCEL ||
        (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount <= 1))
    ) {
      if (gestureActive) {
        listener.onDragEnd()
      } else if (tapDetector.moved || event.actionMasked == MotionEvent.ACTION_CANCEL) {
        listener.onTap()
      }

      pending = false
    }
  }

  /**
   * Set by any emitted scale, rotation or pan value; start and end callbacks alone leave it false.
   */
  private var gestureActive = false
  private var pending = false

  private val scaleDetector = ScaleDetector(
    object : ScaleDetector.ScaleListener {
      override fun onStart() {
        listener.onScaleStart()
      }

      override fun onScale(scale: Float) {
        gestureActive = true
        listener.onScale(scale)
      }

      override fun onScaleEnd() {
        listener.onScaleEnd()
      }
    },
  )

  private val panDetector = DragDetector(object : DragDetector.DragListener {
    override fun onDrag(dx: Float, dy: Float, rawX: Float, rawY: Float) {
      gestureActive = true
      listener.onPan(dx, dy, rawX, rawY)
    }
  },
  )

  private val rotateDetector = RotateDetector(object : RotateDetector.RotateListener {
    override fun onStart() {
      listener.onRotateStart()
    }

    override fun onRotate(angle: Float) {
      gestureActive = true
      listener.onRotate(angle)
    }

    override fun onRotateEnd() {
      listener.onRotateEnd()
    }
  },
  )

  private val tapDetector = TapDetector(object : TapDetector.TapListener {
    override fun onTap() {
      listener.onTap()
    }
  },
  )

  interface GestureListener {

    fun onPan(dx: Float, dy: Float, rawX: Float, rawY: Float)

    fun onScaleStart()

    fun onScale(scale: Float)

    fun onScaleEnd()

    fun onRotateStart()

    fun onRotate(angle: Float)

    fun onRotateEnd()

    fun onTap()

    fun onDragEnd()

    fun onStart()
  }

  /**
   * All four detectors are on by default; a disabled detector receives no events at all, so its
   * state stays untouched.
   */
  data class ActionConfig(
    val scaleEnabled: Boolean = true,
    val moveEnabled: Boolean = true,
    val rotationEnabled: Boolean = true,
    val clickEnabled: Boolean = true,
  )
}
