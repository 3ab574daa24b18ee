package ly.img.android.pesdk.backend.views

import android.content.Context
import android.util.AttributeSet
import app.ground.view.GroundView
import ly.img.android.pesdk.backend.model.state.EditorShowState

/**
 * The [GroundView] used as the editor preview.
 *
 * @see GroundView
 */
class EditorPreview(context: Context, attrs: AttributeSet?) : GroundView(context, attrs) {
  init {

    // Flags the preview as animating and posts the ready event during construction.
    with(showState) {
      isAnimating = true
      notifyChanged("EditorShowState.IS_READY", false)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    val array = IntArray(2)
    getLocationOnScreen(array)

    // Screen coordinates, not parent-relative: a view at (0, 200) sized 1080x1500 gives (0, 200,
    // 1080, 1700).
    showState.viewRect.set(
        array[0],
        array[1],
        array[0] + w,
        array[1] + h
                          )
    /// Notify that the view size changed.
    showState.notifyChanged("EditorShowState.CHANGE_SIZE", false)
    /// Mark that the preview must render one time.
    showState.notifyChanged("EditorShowState.PREVIEW_DIRTY", false)

  }
}
