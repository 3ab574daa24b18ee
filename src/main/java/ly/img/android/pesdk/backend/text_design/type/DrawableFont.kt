/*
 * Measures text in a typeface by building its glyph outline at the origin and taking that
 * outline's exact bounds.
 */
package ly.img.android.pesdk.backend.text_design.type

import android.graphics.Paint.Align
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextPaint
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.FontAsset

class DrawableFont(val typeface: Typeface) {
  constructor(font: FontAsset) : this(font.typeface)

  private val dummyMeasurePath by lazy(LazyThreadSafetyMode.NONE) { Path() }

  val paint by lazy(LazyThreadSafetyMode.NONE) {
    TextPaint().apply {
      typeface = this@DrawableFont.typeface
      isAntiAlias = true
      isFilterBitmap = true
      textAlign = Align.LEFT
    }
  }

  /**
   * Leaves the shared paint at the given size and alignment and reuses one path, so overlapping
   * calls would interfere. x = 0 is placed according to the alignment and y = 0 is the baseline,
   * so glyph tops come out negative.
   */
  fun getTextBounds(
    text: String,
    fontSize: Float,
    bounds: MultiRect = MultiRect.obtain(),
    heightScaleFactor: Float = 1f,
    align: Align = Align.LEFT
  ): MultiRect {
    paint.run {
      textSize = fontSize
      textAlign = align
      getTextPath(
          text,
          0,
          text.length,
          0f,
          0f,
          dummyMeasurePath
      )
    }

    dummyMeasurePath.computeBounds(bounds, true)

    if (heightScaleFactor != 1f) {
      bounds.setHeight(bounds.height() * heightScaleFactor)
    }

    return bounds
  }
}
