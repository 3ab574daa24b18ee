/*
 * Measures with the larger of the two incoming measure specs for both width and height, so both
 * dimensions come from one spec.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.util.AttributeSet

import android.widget.FrameLayout

class SquareContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val length = Math.max(widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(length, length)
  }
}
