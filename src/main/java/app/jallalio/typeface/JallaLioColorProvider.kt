/*
 * Supplies the palette's color resources as list indices and maps a color resource to its paired
 * text or background color.
 */
package app.jallalio.typeface

import app.effects.ui.ListPositionProvider
import com.fenriro.sdk.veui.domain.jallalio.JallaLioColor
import com.selrevel.R

class JallaLioColorProvider : ListPositionProvider {

    val colors = JallaLioColor.palette.map { it.colorRes }

    val defaultColor = R.color.text_on_video_white

    /**
     * An unmatched color resource falls back to the palette default, and getValue throws if the
     * pairing map lacks that entry.
     */
    override fun findPosition(color: Int, isBackground: Boolean): Int {
        val jallaLioColor = JallaLioColor
            .values()
            .find { it.colorRes == color } ?: JallaLioColor.defaultColor
        return if (isBackground) JallaLioColor.backgroundColors.getValue(jallaLioColor).colorRes
        else JallaLioColor.textColors.getValue(jallaLioColor).colorRes
    }

    override fun getCount(): Int = defaultColor

    override fun getIndices(): List<Int> = colors
}
