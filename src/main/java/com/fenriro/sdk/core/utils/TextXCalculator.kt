/*
 * Returns the x position of one text line: the measured width is centred, or set right-aligned
 * minus offset, or placed at the offset.
 */
package com.fenriro.sdk.core.utils

import android.graphics.Paint
import android.view.Gravity

/**
 * Text line x coordinate calculator based on paint and layout gravity
 */
class TextXCalculator(
    private val gravity: Int,
    private val containerWidth: Float,
    private val textPaint: Paint,
    private val offset: Float
) : (String) -> Float {

    override fun invoke(textLine: String): Float {
        // For example, with container 200, a line measuring 80 and offset 10, CENTER gives 60 and
        // ignores the offset, END gives 110, and any other gravity gives 10.
        return when (gravity) {
            Gravity.CENTER -> (containerWidth - textPaint.measureText(textLine)) / 2
            Gravity.END -> containerWidth - textPaint.measureText(textLine) - offset
            else -> offset
        }
    }
}
