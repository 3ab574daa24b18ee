/*
 * Renders the device's current time as hours:minutes through the boxed text sticker. When the
 * device uses the 12-hour format, it adds a small lowercase am/pm marker at the bottom right. init
 * captures one Date and derives the hours, minutes, marker text, marker font and marker height.
 * The marker height becomes the bottom inset the parent reserves below the text. The time is fixed
 * at construction, and the sticker does not update by itself.
 */
package ly.img.android.pesdk.backend.sticker_smart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.smart.SmartSticker
import ly.img.android.pesdk.backend.smart.SmartTextBoxedSticker
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

/**
 * Smart sticker that draw the current time from the device.
 * Use it to render the current time
 *
 * @param context A app context
 * @param amPmColor A Color of the am/pm marker. The marker is only shown
 * when the device does not use the 24 hour format.
 * @param textColor A Color of the text that should be render. If 0
 * the color will be white with a blend mode to reveal the underlying
 * picture. @see SmartTextBoxedSticker
 * @param font The font type that should be used.
 * @param outlineColor A Color of the outline of the text.
 * @param boxColor A Color of a box behind the text.
 */
open class SmartTimeSticker(
    context: Context,
    amPmColor: Int,
    textColor: Int,
    font: SmartSticker.Font = SmartSticker.Font.OpenSans,
    outlineColor: Int = Color.TRANSPARENT,
    boxColor: Int = Color.TRANSPARENT
) : SmartTextBoxedSticker(
    context, textColor, font = font, outlineColor = outlineColor, boxColor = boxColor) {

  /**
   * The text size for the time.
   */
  protected val timeTextSize = 330f

  /**
   * The text size for the am/pm marker.
   */
  private val amPmTextSize = 100f

  /**
   * Paint the am/pm in small
   */
  private val amPmPaint: TextPaint? by lazy {
    // Null in 24-hour mode; drawMarker dereferences it only when showAmPm is true.
    if (!showAmPm) {
      null
    } else {
      TextPaint(sharedTextPaint).apply {
        textSize = amPmTextSize
        // amPmFont is set whenever showAmPm is true, because init derives both from the same flag.
        typeface = amPmFont!!.typeface
        color = amPmColor
      }
    }
  }

  /**
   * The text bounds for the am/pm string.
   */
  private val amPmBounds: MultiRect by lazy {
    // A zero rect in 24-hour mode, where amPmFont is null.
    amPmFont?.a(amPmText, amPmTextSize) ?: MultiRect.k0(0f, 0f, 0f, 0f)
  }

  /**
   * The hours string for the current time
   */
  val hours: String

  /**
   * If the device has 24 Hourformat time.
   * Then this is false.
   */
  val showAmPm: Boolean

  /**
   * The minutes string for the current time
   */
  val minutes: String

  /**
   * Variant of the font for [amPmPaint]
   */
  val amPmFont: DrawableFont?

  /**
   * The am/pm string
   */
  val amPmText: String

  /**
   * Get the size that is left under the text.
   * This is subtracted from the total height of the bitmap.
   */
  val markerHeight: Float

  init {
    // One Date feeds every field, so hours, minutes and am/pm all come from the same instant.
    val date = Date()
    val locale = Locale.getDefault()

    // generate the display values of the text
    val is24HourFormat = DateFormat.is24HourFormat(context)
    showAmPm = !is24HourFormat
    // For 13:05 the 12-hour pattern gives "01" and the 24-hour pattern gives "13".
    hours = SimpleDateFormat(if (is24HourFormat) "HH" else "hh", locale).format(date)
    minutes = SimpleDateFormat("mm", locale).format(date)
    amPmFont = if (!is24HourFormat) getDrawableFont(
        SmartSticker.Font.OpenSans
    ) else null
    // In an English locale "PM" becomes "pm".
    amPmText = if (!is24HourFormat) SimpleDateFormat("a", locale)
        .format(date).toLowerCase(locale) else ""

    // Must run after amPmFont and amPmText are assigned, because reading amPmBounds forces the
    // lazy value, which uses both. Example: bounds 70 tall give 120, adding 50 of extra space.
    markerHeight = if (is24HourFormat) 0f else amPmBounds.height() + 50
  }

  /**
   * Generate the text that should be rendered.
   * In this case this is the current time.
   */
  override fun generateText(): String {
    // For example "01:05"; it is read once through the parent's lazy text.
    return "$hours:$minutes"
  }

  /**
   * Get the text size for the rendered text.
   */
  final override fun getTextSize() = timeTextSize

  /**
   * Get the size that is left under the text.
   * This is subtracted from the total height of the bitmap.
   */
  final override fun getBottomInset() = markerHeight

  /**
   * Main method to draw the content of the sticker
   */
  override fun draw(canvas: Canvas) {
    super.draw(canvas)

    // Draw the am/pm on the bottom right
    drawMarker(canvas)
  }

  fun drawMarker(canvas: Canvas) {
    if (showAmPm) {
      // Offsets by the right and bottom of the bounds, so the marker's ink box ends at size.a and
      // size.b.
      canvas.drawText(
          amPmText,
          size.a - amPmBounds.right,
          size.b - amPmBounds.bottom,
          amPmPaint!!
      )
    }
  }

}
