/*
 * A GL surface view that can also draw a UI overlay: while attached, setting willDrawUi registers
 * or removes it as an overlay drawer in showState, and invalidateOverlay requests a render and,
 * only for overlay drawers, reports the UI overlay as invalid.
 */
package editor.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.SurfaceHolder
import app.ground.view.CanvasDrawable
import java.util.concurrent.atomic.AtomicBoolean
import ly.img.android.opengl.egl.GLSurfaceView

abstract class EditorGlSurfaceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : GLSurfaceView(context, attrs, defStyleAttr), CanvasDrawable, SurfaceHolder.Callback {
  var willDrawUi: Boolean = false
    set(value) {
      field = value
      // While the view is not attached only the flag is stored; showState hears of the change only
      // once it is attached.
      if (attached) {
        if (value) {
          showState.bringOverlayDrawerToFront(this)
        } else {
          showState.removeOverlayDrawer(this)
        }
      }
    }
  /**
   * Cleared in surfaceCreated and set in surfaceDestroyed, so it follows the current surface's
   * lifetime.
   */
  val destroyed = AtomicBoolean(false)

  init {
    uiDensity = resources.displayMetrics.density
    setWillNotDraw(false)
    // Without this registration the surface callbacks below never run and destroyed stays false.
    holder.addCallback(this)
  }

  override fun onDrawUi(canvas: Canvas) {
  }

  /**
   * Ask to invalidate this View.
   */
  fun invalidateOverlay() {
    super.requestRender(false)
    if (willDrawUi) {
      // Views with willDrawUi false trigger only the GL render, not an overlay redraw.
      showState.notifyChanged("EditorShowState.UI_OVERLAY_INVALID", false)
    }
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    destroyed.set(false)
    requestRender(true)
  }

  override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    destroyed.set(true)
  }
}
