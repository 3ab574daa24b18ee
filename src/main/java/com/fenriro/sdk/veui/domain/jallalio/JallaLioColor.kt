package com.fenriro.sdk.veui.domain.jallalio

import androidx.annotation.ColorRes
import com.selrevel.R

/**
 * The colours a text on the video can take (the text editor's colour row), each a colour resource,
 * with the colour drawn behind a text of this colour and the colour of a text on a fill of it.
 */
enum class JallaLioColor(@ColorRes val colorRes: Int) {
    WHITE(R.color.text_on_video_white),
    BLACK(R.color.text_on_video_black),
    RED(R.color.text_on_video_red),
    ORANGE(R.color.text_on_video_orange),
    YELLOW(R.color.text_on_video_yellow),
    GREEN(R.color.text_on_video_green),
    BLUE(R.color.text_on_video_blue),
    PURPLE(R.color.text_on_video_purple);

    companion object {
        /** The colour row, in the order it shows. */
        val palette: List<JallaLioColor> = values().toList()

        /** A colour resource that is none of these reads as white. */
        val defaultColor = WHITE

        /** Behind a text of each colour: black, and white behind black. */
        val backgroundColors: Map<JallaLioColor, JallaLioColor> =
            palette.associateWith { if (it == BLACK) WHITE else BLACK }

        /** On a fill of each colour: black on the light ones (white, yellow), white on the others. */
        val textColors: Map<JallaLioColor, JallaLioColor> =
            palette.associateWith { if (it == WHITE || it == YELLOW) BLACK else WHITE }
    }
}
