/*
 * Bundles the available themes with the index of the one selected among them.
 */
package com.fenriro.sdk.veui.domain

import androidx.annotation.Keep

@Keep
data class SerializableAutoCutThemeParams(
    val selectedThemeIndex: Int,
    val themes: List<SerializableAutoCutTheme>,
)
