/*
 * Holds the timed effects of an auto cut, defaulting to an empty list, and @Keep stops code
 * shrinking from removing it.
 */
package com.fenriro.sdk.veui.domain

import androidx.annotation.Keep

@Keep
data class SerializableAutoCutEffectsParams(
    val effects: List<SerializableTimedEffectParams> = emptyList()
)
