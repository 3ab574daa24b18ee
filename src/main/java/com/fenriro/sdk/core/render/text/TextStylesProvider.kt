package com.fenriro.sdk.core.render.text

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * How a styled text is coloured: a multicolour style gives its letters the colours in turn, a
 * gradient style runs its colours across the text.
 */
class TextStyle(val group: TextStyleGroup, @ColorInt val colors: List<Int>)

/** A text style under the id that text effects keep (TextStyleBottomSheet's styleId). */
class StoredTextStyle(val id: Long, val style: TextStyle)

/**
 * The text styles offered beside the plain one (id 0), by id and by group.
 */
class TextStylesProvider {

    val stylesById: Map<Long, StoredTextStyle> = listOf(
        StoredTextStyle(1L, TextStyle(TextStyleGroup.MULTICOLOR, listOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN))),
        StoredTextStyle(2L, TextStyle(TextStyleGroup.MULTICOLOR, listOf(Color.MAGENTA, Color.WHITE))),
        StoredTextStyle(3L, TextStyle(TextStyleGroup.GRADIENT, listOf(Color.rgb(255, 152, 0), Color.rgb(233, 30, 99)))),
        StoredTextStyle(4L, TextStyle(TextStyleGroup.GRADIENT, listOf(Color.CYAN, Color.rgb(103, 58, 183)))),
    ).associateBy { it.id }

    /** The styles of [group], in id order. */
    fun stylesOf(group: TextStyleGroup): List<StoredTextStyle> = stylesById.values.filter { it.style.group == group }
}
