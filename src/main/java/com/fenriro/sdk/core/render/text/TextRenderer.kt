package com.fenriro.sdk.core.render.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import app.jallalio.typeface.JallaLioTypeface
import com.fenriro.sdk.core.ui.JallaLioAlignment
import java.io.File
import java.nio.ByteBuffer
import java.text.BreakIterator
import kotlin.math.min

/**
 * Draws a text effect's bitmap in a text style: the text in the given font, as large as fits the
 * bitmap, its lines placed by the alignment.
 */
class TextRenderer {

    /** A [width] x [height] bitmap of [text] (lines split at '\n') in [style], drawn with the font in [fontBuffer]. */
    fun render(
        height: Int,
        width: Int,
        style: TextStyle,
        alignment: JallaLioAlignment,
        text: String,
        fontBuffer: ByteBuffer
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val lines = text.split('\n')
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = createTypeface(fontBuffer)
        paint.textSize = bitmap.height / (lines.size * LINE_SPACING)
        val widest = lines.maxOf { paint.measureText(it) }
        if (widest > bitmap.width) {
            paint.textSize = paint.textSize * bitmap.width / widest
        }
        val lineHeight = paint.descent() - paint.ascent()
        val canvas = Canvas(bitmap)
        var baseline = (bitmap.height - lineHeight * lines.size) / 2 - paint.ascent()
        for (line in lines) {
            val lineWidth = paint.measureText(line)
            val x = (bitmap.width - lineWidth) * alignment.position
            if (style.group == TextStyleGroup.GRADIENT && style.colors.size > 1) {
                paint.shader = LinearGradient(x, 0F, x + lineWidth, 0F, style.colors.toIntArray(), null, Shader.TileMode.CLAMP)
                canvas.drawText(line, x, baseline, paint)
            } else {
                // Letters take the style's colours in turn
                val breaker = BreakIterator.getCharacterInstance()
                breaker.setText(line)
                var start = breaker.first()
                var end = breaker.next()
                var index = 0
                while (end != BreakIterator.DONE) {
                    paint.color = style.colors[index % style.colors.size]
                    val letterX = x + paint.getRunAdvance(line, 0, line.length, 0, line.length, false, start)
                    canvas.drawTextRun(line, start, end, 0, line.length, letterX, baseline, false, paint)
                    index++
                    start = end
                    end = breaker.next()
                }
            }
            baseline += lineHeight
        }
        return bitmap
    }

    private fun createTypeface(fontBuffer: ByteBuffer): Typeface {
        val file = File.createTempFile("text_style_font", ".ttf")
        return try {
            val bytes = ByteArray(fontBuffer.remaining())
            fontBuffer.duplicate().get(bytes)
            file.writeBytes(bytes)
            Typeface.createFromFile(file)
        } finally {
            file.delete()
        }
    }

    private companion object {
        const val LINE_SPACING = 1.2F
    }
}

/**
 * The font file of this typeface: the app's font resource of the same name, or null when the app
 * has none.
 */
fun JallaLioTypeface.loadBuffer(context: Context): ByteBuffer? {
    val resId = context.resources.getIdentifier(name, "font", context.packageName)
    if (resId == 0) return null
    return try {
        context.resources.openRawResource(resId).use { ByteBuffer.wrap(it.readBytes()) }
    } catch (e: Resources.NotFoundException) {
        null
    }
}
