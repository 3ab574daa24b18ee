/*
 * Moshi model of one Soundstripe response item: an id, a type string and the track's audio
 * attributes, all required.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeItem(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "attributes") val attributes: SoundstripeAudioAttributes,
)
