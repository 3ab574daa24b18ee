package unnamed

import androidx.annotation.ColorInt

/**
 * One cell of the text style sheet's grid: the style's id (0 is the plain style) and the colours
 * its preview is drawn in.
 */
data class TextStyleItem(val id: Long, @ColorInt val previewColors: List<Int>)
