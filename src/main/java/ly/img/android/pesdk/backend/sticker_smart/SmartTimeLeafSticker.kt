/*
 * Draws the time as two leaf images, with the hours centered in the left one, the minutes in the
 * right one and the am/pm marker below. It reuses the parent's time strings, text paint and marker
 * drawing but replaces draw entirely. The parent's box, outline and joined time text are therefore
 * never drawn. The width is fixed, and the height comes from the leaf size plus the marker strip.
 */
package ly.img.android.pesdk.backend.sticker_smart

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.selrevel.R
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.smart.SmartSticker
import unnamed.AppContextProvider
import unnamed.BitmapFallback

/**
 * Smart sticker that draw two leafs both sides of the time.
 * Use it to render the current time
 *
 * @param context A app context
 * @param amPmColor A Color of the am/pm marker. @see SmartTimeSticker
 * @param textColor A Color of the text that should be render. If 0
 * the color will be white with a blend mode to reveal the underlying
 * picture. @see SmartTextBoxedSticker
 * @param font The font type that should be used.
 */
open class SmartTimeLeafSticker(
    context: Context,
    amPmColor: Int,
    textColor: Int,
    font: SmartSticker.Font = SmartSticker.Font.OpenSans
) : SmartTimeSticker(
    context,
    amPmColor,
    textColor,
    font = font,
    outlineColor = Color.TRANSPARENT,
    boxColor = Color.TRANSPARENT
) {

  companion object {
    const val boxLeafWidth = 478
    const val boxLeafHeight = 478
  }

  /**
   * The corner radius for the leaf
   */
  private val leafCornerRadius = 30f


  private val hoursTextBounds: MultiRect by lazy {
    drawableFont.a(hours, timeTextSize)
  }
  private val minutesTextBounds: MultiRect by lazy {
    drawableFont.a(minutes, timeTextSize)
  }

  /**
   * No box is drawn behind the leafs.
   */
  final override fun drawBox(canvas: Canvas) {}

  /**
   * Get the corner radius for the leaf.
   */
  final override fun getCornerRadius() = leafCornerRadius

  /**
   * Calculate the size of the sticker from the leaf height
   * and the marker height.
   */
  override fun calculateSize(): ImageSize {
    // The width is fixed at 1024 and the height is 478 plus markerHeight, for example 478 in
    // 24-hour mode, where markerHeight is 0.
    return ImageSize(1024, (boxLeafHeight + markerHeight).roundToInt(), 0)
  }

  /**
   * Main method to draw the content of the sticker
   */
  override fun draw(canvas: Canvas) {
    // Falls back to the application resources when context is null.
    val res: Resources = context?.resources ?: AppContextProvider.getAppResource()

    // Render the leaf drawable into a bitmap, or use the fallback bitmap
    val drawable: Drawable? = res.getDrawable(R.drawable.imgly_smart_time_leafes)
    val bitmapLeaf = if (drawable != null) {
      // Clamped to 1 because drawables without an intrinsic size report -1 and createBitmap needs
      // at least 1; bounds are set only when neither side is 1.
      val width = maxOf(drawable.intrinsicWidth, 1)
      val height = maxOf(drawable.intrinsicHeight, 1)
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
        val bitmapCanvas = Canvas(it)
        if (width != 1 && height != 1) {
          drawable.setBounds(0, 0, width, height)
        }
        drawable.draw(bitmapCanvas)
      }
    } else {
      BitmapFallback.DEFAULT
    }

    val paint = Paint().apply {
      isFilterBitmap = true
    }

    val targetSize = MultiRect.m0(0, 0, boxLeafWidth, boxLeafHeight)
    // The leaf bitmap is scaled into the slot, and filtering smooths the resampling.
    canvas.drawBitmap(bitmapLeaf, null, targetSize, paint)
    // Subtracting the center of the text bounds from the slot center centers the glyphs in the
    // leaf, since drawText places the baseline origin; the bounds use timeTextSize, the same size
    // textPaint gets through getTextSize.
    canvas.drawText(
        hours,
        targetSize.centerX() - hoursTextBounds.centerX(),
        targetSize.centerY() - hoursTextBounds.centerY(),
        textPaint
    )

    // Moves the same rect so that its left edge sits at size.a minus the slot width, reusing it
    // for the minutes leaf.
    targetSize.offsetTo(size.a - targetSize.width(), 0f)
    canvas.drawBitmap(bitmapLeaf, null, targetSize, paint)
    canvas.drawText(
        minutes,
        targetSize.centerX() - minutesTextBounds.centerX(),
        targetSize.centerY() - minutesTextBounds.centerY(),
        textPaint
    )
    targetSize.a()

    // draw never calls super.draw, so the marker has to be drawn here.
    drawMarker(canvas)
  }

}
