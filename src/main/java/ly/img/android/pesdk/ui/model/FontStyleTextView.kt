/*
 * A TextView that paints its text as a single filled path, centred in the view, instead of using
 * normal text layout. The constructor turns off font padding. It picks a software layer before
 * Android P and a hardware layer from P on. draw does not call super.draw, so only this path is
 * painted.
 */
package ly.img.android.pesdk.ui.model

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import ly.img.android.pesdk.backend.model.chunk.MultiRect

open class FontStyleTextView : TextView {
  constructor(mContext: Context, set: AttributeSet?) : super(mContext, set, 0) {
    includeFontPadding = false
    setLayerType(if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_HARDWARE, null)
  }

  val drawPaint = TextPaint().also { it.style = Paint.Style.FILL }
  val drawBounds = MultiRect.obtain()
  val drawPath = Path()
  override fun draw(canvas: Canvas) {
    // The colour follows the current drawable state and falls back to the default text colour.
    drawPaint.color = getTextColors().getColorForState(drawableState, getTextColors().defaultColor)
    drawPaint.typeface = typeface
    // The path is built at ten times the text size and the canvas is scaled back down.
    val r = 10
    drawPaint.textSize = textSize * r
    val string = text.toString()
    drawPaint.getTextPath(string, 0, string.count(), 0f, 0f, drawPath)

    drawPath.computeBounds(drawBounds, false)


    // Scaling about the view centre keeps that centre fixed. The translation then moves the centre
    // of the path bounds onto it. For example, in a 200x100 view with bounds 800 wide, 300 high
    // and left 0, the x shift is (200-800)/2 = -300. The path then spans -300 to 500, whose centre
    // is 100, the view's centre.
    canvas.scale(1f / r, 1f / r, width / 2f, height / 2f)
    canvas.translate(-drawBounds.left + (width - drawBounds.width()) / 2f, -drawBounds.top + (height - drawBounds.height()) / 2f)

    canvas.drawPath(drawPath, drawPaint)

  }

  /**
   * Marked final so subclasses cannot override a method that the constructor calls.
   */
  final override fun setLayerType(layerType: Int, paint: Paint?) {
    super.setLayerType(layerType, paint)
  }
}
