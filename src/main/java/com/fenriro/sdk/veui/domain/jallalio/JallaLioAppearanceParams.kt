package com.fenriro.sdk.veui.domain.jallalio

import androidx.annotation.Keep

/**
 * How a text effect looks: its text, alignment, text and background colours, font (by index and
 * by name) and background fill, and whether it is a caption. Drafts store it with the effect
 * (EffectJsonMapper).
 */
@Keep
data class JallaLioAppearanceParams(
    val text: String,
    val alignmentType: Int,
    val foregroundColorRes: Int,
    val backgroundColorRes: Int,
    val fontTypeIndex: Int,
    val isTextFillBackground: Boolean,
    val fontName: String,
    val isCaption: Boolean,
    /** The text size the bitmap was drawn at; 0 when not known (the style sheet then draws at 80). */
    val textSize: Float = 0F,
    /** The lengths of the text's lines as the editor broke them; empty when not known. */
    val lineLengths: List<Int> = emptyList(),
    /** Text with its spans (HTML), drawn instead of the plain lines when set. */
    val formattedText: String? = null,
    /** The text style (TextStyleBottomSheet) it is drawn in; 0 is the plain style. */
    val styleId: Long = 0L
) {
    /** The copy that the captions' Java listeners make with the first eight fields; the others stay. */
    fun copy(
        text: String, alignmentType: Int, foregroundColorRes: Int, backgroundColorRes: Int, fontTypeIndex: Int,
        isTextFillBackground: Boolean, fontName: String, isCaption: Boolean
    ): JallaLioAppearanceParams = copy(
        text, alignmentType, foregroundColorRes, backgroundColorRes, fontTypeIndex, isTextFillBackground, fontName,
        isCaption, textSize, lineLengths, formattedText, styleId
    )
}
