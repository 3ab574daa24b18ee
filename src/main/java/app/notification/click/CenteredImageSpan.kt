/*
 * An ImageSpan that centers its drawable vertically on the line's text. getSize reshapes the
 * line's font metrics around the font's midpoint so the line is tall enough for the image. draw
 * then translates the canvas so the image's center lands on that same midpoint.
 */
package app.notification.click

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = getDrawable()
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = pfm.ascent + fontHeight / 2

            // Example: ascent -20 and descent 5 give fontHeight 25 and centerY -8, so a 30px-tall
            // image sets ascent to -23 and descent to 7.
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        // The advance width is the bounds' right edge, which equals the image width only when the
        // bounds start at x 0.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int,
                      y: Int, bottom: Int, paint: Paint) {
        val drawable = getDrawable()
        canvas.save()
        val pfm = paint.fontMetricsInt
        val fontHeight = pfm.descent - pfm.ascent
        // centerY is an offset from the baseline y, negative above it, so y plus centerY is the
        // text midpoint in canvas coordinates.
        val centerY = pfm.descent - fontHeight / 2

        val drHeight = drawable.bounds.bottom - drawable.bounds.top
        val drCenter = drHeight / 2
        // Center the drawable vertically on the text line
        val transY = y + centerY - drCenter
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
