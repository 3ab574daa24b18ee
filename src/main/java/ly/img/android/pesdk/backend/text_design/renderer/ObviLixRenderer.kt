/*
 * Draws an ObviLixLayout onto a canvas. The layout's painter draws first at pixel size. Then every
 * row is drawn in a 1000-unit space scaled to the requested width, stacked top to bottom with a
 * fixed gap. A layout must be set before getScale or draw, or both fail. With drawTransparent,
 * everything is drawn white and a fillColor rectangle is then composited over it, so the drawn
 * shapes become transparent holes.
 */
package ly.img.android.pesdk.backend.text_design.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.graphics.withSave
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.lazy.list.pool.Transformation2
import app.random.LcgRandom
import app.model.size.SizeValue
import app.model.size.ObviLixLayout
import text.design.layout.masked.MaskedLayout

class ObviLixRenderer(
  val stateHandler: StateHandler
) {
  private val paint: Paint by lazy {
    Paint().apply {
      isFilterBitmap = true
      isAntiAlias = true
      style = Paint.Style.FILL
    }
  }

  /**
   * Seeds the LcgRandom given to the painter on each draw, so draws with the same value start from
   * the same seed.
   */
  var lastUpdate: Long = 0L

  var layout: ObviLixLayout? = null


  /**
   * Acts as a width-to-height ratio, since draw divides the width by it, with layout.spacing as
   * the width term; e.g. spacing 1000, rows 400 and 400, scale 0.1, and top and bottom insets 0.05
   * give 1000 / (800 + 100 + 100) = 1.
   */
  fun getScale(): Float {
    val layout = layout ?: error("generate layout first")
    val contentHeight = layout
        .rows
        .map { it.size.height }
        .sum() + ((layout.rows.size - 1) * layout.scale * layout.spacing)
    val insetsRect = RectF(
        layout.relativeInsets.left * layout.spacing,
        layout.relativeInsets.top * layout.spacing,
        layout.relativeInsets.right * layout.spacing,
        layout.relativeInsets.bottom * layout.spacing
    )
    return layout.spacing / (contentHeight + insetsRect.top + insetsRect.bottom)
  }


  fun draw(
    drawCanvas: Canvas,
    @Px width: Float,
    @ColorInt fillColor: Int,
    drawTransparent: Boolean
  ) {
    val scale = width / 1000f
    val renderScale = getScale()

    val layout = layout ?: error("generate layout first")

    // Rounds the width parameter; the next line already uses this rounded value to get the pixel
    // height.
    val width = Math.round(width).toFloat()
    val height = Math.round(width / renderScale).toFloat()

    val insets = MultiRect.obtain().apply {
      top = layout.relativeInsets.top
      left = layout.relativeInsets.left
      bottom = layout.relativeInsets.bottom
      right = layout.relativeInsets.right
    }
    insets.scale(1000f)

    val actualSpaceBetweenRows = (layout.scale * 1000f)

    var drawPos = insets.top

    drawCanvas.withSave {
      layout.painter?.draw(
          drawCanvas,
          SizeValue(width, height),
          layout.relativeInsets,
          if (drawTransparent) Color.WHITE else fillColor,
          LcgRandom(lastUpdate)
      )

      // The  layout stuff will be drawn with the scale 1000
      this.scale(scale, scale)

      val transformation = Transformation2.obtain()

      layout.rows.forEach { row ->
        save()
        transformation.reset()
        transformation.postTranslate(insets.left, drawPos)
        transformation.postSkew(0f, row.scale)
        concat(transformation)

        row.attributes.let { attr ->
          attr.textColor = if (drawTransparent) Color.WHITE else fillColor
          attr.tintColor = if (drawTransparent) Color.WHITE else fillColor
        }

        if (row is MaskedLayout) {
          row.tintColor = if (drawTransparent) Color.WHITE else fillColor
          row.overlayEnabled =  drawTransparent
        }

        row.drawForeground(this)
        row.draw(this)
        row.drawBackground(this)
        restore()

        drawPos += row.size.height + actualSpaceBetweenRows
      }

      transformation.recycle2()
      insets.recycle2()
    }

    // SRC_OUT keeps the fill only where the canvas is still transparent and clears pixels already
    // drawn, and the rectangle reaches one pixel past each edge.
    if (drawTransparent) {
      val drawRect = MultiRect.obtainFromFloats(
          -1f,
          -1f,
          width + 1f,
          height + 1f)
      paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
      paint.color = fillColor
      drawCanvas.drawRect(drawRect, paint)
      drawRect.recycle2()
    }

  }


}
