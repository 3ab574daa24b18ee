/*
 * Turns a text effect's lines or styled text into an ARGB_8888 bitmap. Without formatted text the
 * work is passed to the imported createTextBitmap; with it, StaticLayout lays the text out, each
 * line's rounded background is drawn, and then the text is drawn inside the padding.
 */
package com.fenriro.sdk.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import app.ui.ext.createTextBitmap
import kotlin.math.ceil

/**
 * Draws a text effect's bitmap: plain lines through the app's text bitmap drawing, or styled
 * (formatted) text laid out with its spans.
 */
object TextBitmapUtils {

    /**
     * [formattedText] wins over [lines] when it is set. [alignment] is a Gravity value, [padding]
     * surrounds the text and [cornerRadius] rounds each line's background.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createTextBitmap(
        context: Context,
        lines: List<String>,
        formattedText: CharSequence?,
        textPaint: TextPaint,
        backgroundPaint: Paint,
        drawBackground: Boolean,
        alignment: Int,
        padding: Float,
        cornerRadius: Float
    ): Bitmap {
        if (formattedText == null) {
            return createTextBitmap(lines, textPaint, backgroundPaint, drawBackground, alignment, padding, cornerRadius)
        }
        // The layout width is the text's unwrapped width, so lines break only at explicit
        // newlines; a desired width of 120.3 gives 121, and empty text still gives 1.
        val textWidth = ceil(Layout.getDesiredWidth(formattedText, textPaint)).toInt().coerceAtLeast(1)
        // Only START and END are matched; any other value, LEFT and RIGHT included, centres the
        // lines.
        val layoutAlignment = when (alignment) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val layout = StaticLayout.Builder.obtain(formattedText, 0, formattedText.length, textPaint, textWidth)
            .setAlignment(layoutAlignment)
            .build()
        // Padding is added on both sides: 121 wide with padding 8 gives 137.
        val bitmap = Bitmap.createBitmap(
            (textWidth + 2 * padding).toInt(),
            (layout.height + 2 * padding).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        if (drawBackground) {
            for (line in 0 until layout.lineCount) {
                // Each rectangle grows by twice the padding to the right and bottom, so it spans
                // the line plus its padding once the text is shifted.
                val rect = RectF(
                    layout.getLineLeft(line),
                    layout.getLineTop(line).toFloat(),
                    layout.getLineRight(line) + 2 * padding,
                    layout.getLineBottom(line) + 2 * padding
                )
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
            }
        }
        // Shifting after the backgrounds keeps them unmoved while the text moves in by the
        // padding.
        canvas.translate(padding, padding)
        layout.draw(canvas)
        return bitmap
    }
}
