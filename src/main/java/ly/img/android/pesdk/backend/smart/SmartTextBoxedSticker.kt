/*
 * Draws a generated string, optionally over a rounded filled box and with an outline, and sizes
 * the sticker to that text plus padding. Subclasses supply generateText and may override the size,
 * padding, radius, inset and box hooks. The lazy paints, text and bounds read those hooks only on
 * first use, so overrides that depend on subclass fields work as long as nothing reads them during
 * construction. A transparent textColor switches to white text that is cut out of the box through
 * an offscreen layer.
 */
package ly.img.android.pesdk.backend.smart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.TextPaint
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

/**
 * A smart sticker class that renders text into a rounded `boxedBox`
 *
 * @param context A app context
 * @param textColor A Color of the text that should be render. If 0
 * the color will be white with a blend mode to reveal the underlying
 * picture.
 * @param font The font type that should be used.
 * @param outlineColor A Color of the outline of the text.
 * @param boxColor A Color of a box behind the text.
 */
abstract class SmartTextBoxedSticker(
    context: Context,
    /**
     * The color that should be used for the text.
     * When the color is 0 the text will be white with a blend mode to reveal the underlying
     * picture.
     */
    val textColor: Int,
    font: SmartSticker.Font = SmartSticker.Font.OpenSans,
    /**
     * A Color of the outline of the text.
     */
    outlineColor: Int = Color.TRANSPARENT,
    /**
     * A Color of a box behind the text.
     */
    boxColor: Int = Color.TRANSPARENT
) : SmartSticker(context) {

  companion object

  /**
   * The text size.
   */
  private val textSize = 200f

  /**
   * Padding around the text
   */
  private val padding = 70f

  /**
   * The corner radius for the box
   */
  private val cornerRadius = 50f

  /**
   * The font that is used to render and measure the text.
   */
  protected val drawableFont: DrawableFont = getDrawableFont(font)

  /**
   * Generate the text that should be rendered.
   */
  abstract fun generateText(): String

  /**
   * Paint the rounded box
   */
  private val boxPaint: Paint? by lazy {
    // No paint is created for a transparent box color, and drawBox then draws nothing.
    if (boxColor == Color.TRANSPARENT) {
      null
    } else {
      Paint().apply {
        isAntiAlias = true
        color = boxColor
        style = Paint.Style.FILL
      }
    }
  }

  /**
   * Paint instance that is shared by two paints
   * @see textPaint
   * @see textOutlinePaint
   */
  protected val sharedTextPaint: TextPaint by lazy {
    TextPaint().apply {
      isAntiAlias = true
      textAlign = Paint.Align.LEFT
      // Reads the overridable getter rather than the field, so a subclass text size applies to
      // every paint copied from this one.
      textSize = this@SmartTextBoxedSticker.getTextSize()
      style = Paint.Style.FILL
      typeface = drawableFont.typeface
    }
  }

  protected val textPaint: TextPaint by lazy {
    TextPaint(sharedTextPaint).apply {
      // When there is a box, SRC_OUT keeps the white text only where the destination is
      // transparent, so over the opaque box the glyphs clear the box pixels and the picture below
      // shows through; without a box the text is simply white.
      if (textColor == Color.TRANSPARENT) {
        color = Color.WHITE
        if (boxPaint != null) {
          // Is a box over the image. So a white transparent image need a trick
          xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }
      } else {
        color = textColor
      }
    }
  }

  /**
   * Paint for drawing the outline.
   * This is only used if an outlineColor is set.
   */
  private val textOutlinePaint: TextPaint? by lazy {
    if (outlineColor == Color.TRANSPARENT) {
      null
    } else {
      // Copies typeface and size from the shared paint, so the stroke follows the same glyph
      // shapes as the fill.
      TextPaint(sharedTextPaint).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = outlineColor
      }
    }
  }

  /**
   * The generated text.
   * @see generateText
   */
  protected val text: String by lazy {
    generateText()
  }

  /**
   * The bounds of the text.
   * @see generateText
   */
  protected val textBounds: MultiRect by lazy {
    drawableFont.a(text, getTextSize())
  }

  /**
   * Paint the box behind the text.
   * Override to change.
   */
  open fun drawBox(canvas: Canvas) {
    boxPaint?.let {
      // The box starts at the origin, and its bottom is raised by getBottomInset(), which leaves
      // uncovered the strip that calculateSize adds below the text.
      MultiRect.k0(0f, 0f, size.a - 0f - 0f, size.b - 0f - getBottomInset()).run {
        canvas.drawRoundRect(this, getCornerRadius(), getCornerRadius(), it)
        a()
      }
    }
  }

  /**
   * Get the corner radius for the box.
   * Override to change.
   */
  open fun getCornerRadius() = cornerRadius

  /**
   * Get the text size for the rendered text.
   * Override to change.
   */
  open fun getTextSize() = textSize

  /**
   * Get the padding around the text.
   * Override to change.
   */
  open fun getPadding() = padding

  /**
   * Calculate the size of the sticker from the text bounds,
   * the padding and the bottom inset.
   */
  override fun calculateSize(): ImageSize {
    // Example: text bounds of 500 by 200 with padding 70 and no inset give 640 by 340, rounded to
    // whole pixels.
    return ImageSize(
        (textBounds.width() + getPadding() * 2f + 0f + 0f).roundToInt(),
        (textBounds.height() + getPadding() * 2f + 0f + getBottomInset()).roundToInt(),
        0
    )
  }

  /**
   * Get the size that is left under the text.
   * This is subtracted from the total height of the bitmap.
   * Override to change.
   */
  open fun getBottomInset() = 0f

  /**
   * Main method to draw the content of the sticker
   */
  override fun draw(canvas: Canvas) {
    canvas.save()

    val fillPaint = textPaint
    val outlinePaint = textOutlinePaint

    // If the box is drawn on the image background we need to blend
    if (textColor == Color.TRANSPARENT) {
      // The offscreen layer keeps the SRC_OUT clearing to this sticker's own drawing; restoring it
      // composites the result, so pixels already on the canvas are not erased.
      canvas.saveLayer(0f, 0f, size.a.toFloat(), size.b.toFloat(), Paint(), Canvas.ALL_SAVE_FLAG)
    }
    drawBox(canvas)

    // Shifts the origin so the top-left of the text bounds lands at (0,0), and text drawn at
    // (padding, padding) then sits padding inside the box. Example: with a top of -150 the
    // baseline ends up at padding+150.
    canvas.translate(-textBounds.left, -textBounds.top)
    if (outlinePaint != null) {
      // Draw the text with an outline
      canvas.drawText(text, 0 + getPadding() + 3.5f, 0 + getPadding() + 3f, outlinePaint)
      canvas.drawText(text, 0 + getPadding(), 0 + getPadding(), fillPaint)
      canvas.drawText(text, 0 + getPadding(), 0 + getPadding(), outlinePaint)
    } else {
      // Draw the text without an outline
      canvas.drawText(text, 0 + getPadding(), 0 + getPadding(), fillPaint)
    }
    // Pops the layer pushed above only when it was pushed, which keeps save and restore balanced.
    if (textColor == Color.TRANSPARENT) {
      canvas.restore()
    }

    canvas.restore()
  }


}
