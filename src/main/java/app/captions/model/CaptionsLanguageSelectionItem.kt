/*
 * Pairs a captions language with whether it is currently selected.
 */
package app.captions.model

import com.fenriro.sdk.veui.captions.CaptionsLanguage

data class CaptionsLanguageSelectionItem(
    val captionsLanguage: CaptionsLanguage,
    val isSelected: Boolean,
)
