/*
 * Carries one theme: a track's id, name, artist, audio and cover URLs, plus its timed effects.
 */
package com.fenriro.sdk.veui.domain

import androidx.annotation.Keep

@Keep
data class SerializableAutoCutTheme(
    val trackId: String,
    val trackName: String,
    val trackArtist: String,
    val trackUrl: String,
    val trackCoverUrl: String,
    val effects: List<SerializableTimedEffectParams>,
)
