/*
 * Lays out a row with no words and draws a filled figure in the text colour instead of text. The
 * figure is chosen by formType: a full rectangle, two thirds-height bars with optional dots, or
 * rounded pill lines. The constructor passes an empty Words and default attributes to TextLayout,
 * then overrides height and scale. createElements reports one element with an empty string
 * covering the bounds. Every draw obtains pooled rects and recycles them before returning.
 */
package ly.img.android.pesdk.backend.text_design.model.row.shearing

import android.graphics.Canvas
import android.graphics.Paint

import app.model.size.ObviLixElement
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * formType is a mutable internal property, so the figure can change between draws without
 * rebuilding the layout.
 */
class ObviLixRowForm(frameWidth: Float, height: Float, scaleFactor: Float, internal var formType: FormType) : TextLayout(Words(), frameWidth, ObviLixAttributes.DEFAULT) {

    enum class FormType {
        rect,
        doubleRect,
        doubleRectFirstPunctuated,
        doubleRectSecondPunctuated,
        longLine,
        longAndShortLine
    }

    /**
     * This runs after the TextLayout constructor, so the given height and scale replace whatever
     * the superclass set up.
     */
    init {
        size.height = height
        scale = scaleFactor
    }

    override fun createElements(): List<ObviLixElement> {
        return listOf(ObviLixElement("", bounds, attributes.font, 1.0f, false, 0x18))
    }

    override fun draw(canvas: Canvas) {
        paint.color = attributes.textColor
        when (formType) {
            ObviLixRowForm.FormType.rect -> {
                canvas.drawRect(frame, paint)
            }
            ObviLixRowForm.FormType.doubleRect,
            ObviLixRowForm.FormType.doubleRectFirstPunctuated,
            ObviLixRowForm.FormType.doubleRectSecondPunctuated -> {
                // The frame is split into thirds, and the middle third is left empty. For a frame
                // 30 tall, bars cover 0–10 and 20–30 from the top.
                val singleHeight = frame.height() / 3

                val part1 = MultiRect.obtain().apply {
                    top = frame.top
                    left = frame.left
                    right = left + frame.width()
                    bottom = top + singleHeight
                }

                val part2 = MultiRect.obtain().apply {
                    top = 2 * singleHeight + frame.top
                    left = frame.left
                    right = left + frame.width()
                    bottom = top + singleHeight
                }

                // Only the three double forms reach this point, so the else branch cannot be taken
                // from the outer grouping.
                when (formType) {
                    ObviLixRowForm.FormType.doubleRect -> {
                        canvas.drawRect(part1, paint)
                        canvas.drawRect(part2, paint)
                    }
                    ObviLixRowForm.FormType.doubleRectFirstPunctuated -> {
                        drawDottedLine(part1, canvas)
                        canvas.drawRect(part2, paint)
                    }
                    ObviLixRowForm.FormType.doubleRectSecondPunctuated -> {
                        canvas.drawRect(part1, paint)
                        drawDottedLine(part2, canvas)
                    }
                    else -> throw RuntimeException()
                }
                part1.recycle2()
                part2.recycle2()
            }
            ObviLixRowForm.FormType.longLine -> {
                // The pill covers the upper half of the frame. A corner radius of half its height
                // gives round ends; for a frame 20 tall the pill is 10 tall with radius 5.
                val singleHeight = frame.height() / 2

                val rect = MultiRect.obtain().apply {
                    top = frame.top
                    left = frame.left
                    right = left + frame.width()
                    bottom = top + singleHeight
                }

                canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
                rect.recycle2()
            }
            ObviLixRowForm.FormType.longAndShortLine -> {
                // The frame height is split into fifths. For a frame 50 tall, the long pill spans
                // 10–20 from the top, and the short pill is 7.5 tall, sits against the bottom, and
                // is half the frame width, centred.
                val singleHeight = frame.height() / 5f
                val finalShortWidth = 0.75f * singleHeight

                val longRect = MultiRect.obtain().apply {
                    top = frame.top + singleHeight
                    left = frame.left
                    right = left + frame.width()
                    bottom = top + singleHeight
                }

                val shortRect = MultiRect.obtain().apply {
                    top = frame.bottom - finalShortWidth
                    left = frame.centerX() - frame.width() / 4f
                    right = frame.centerX() + frame.width() / 4f
                    bottom = top + finalShortWidth
                }

                canvas.drawRoundRect(longRect, longRect.height() / 2, longRect.height() / 2, paint)
                canvas.drawRoundRect(shortRect, shortRect.height() / 2, shortRect.height() / 2, paint)
                longRect.recycle2()
                shortRect.recycle2()
            }
        }
    }

    /**
     * Draws dots with radius half the rect height, spaced four radii apart. The first centre is
     * one radius inside the left edge, and dots stop before a centre would come within one radius
     * of the right edge. For height 10, centres fall at left+5, left+25, and so on. A rect no
     * wider than twice the radius gets no dots.
     */
    private fun drawDottedLine(rect: MultiRect, canvas: Canvas) {
        val size = rect.height() / 2
        var x = rect.left + size
        val centerY = rect.centerY()

        while (x < rect.right - size) {
            canvas.drawCircle(x, centerY, size.toFloat(), paint)
            x += size * 4
        }
    }

    /**
     * The text colour is taken again from the attributes at the start of every draw.
     */
    private val paint: Paint by lazy {
        // The fill style makes the rectangles, pills and dots solid.
        Paint().apply {
            isFilterBitmap = true
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }


}
