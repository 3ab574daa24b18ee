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
    val isCaption: Boolean
)
