/*
 * Attributes of one Soundstripe audio item. Every field is nullable, so any key may be absent or
 * null in the JSON without failing decoding.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeAudioAttributes(
    @Json(name = "description")
    val description: String?,
    @Json(name = "duration")
    val duration: Double?,
    @Json(name = "instrumental")
    val instrumental: Boolean?,
    @Json(name = "song_id")
    val songId: String?,
    @Json(name = "versions")
    val versions: SoundstripeAudioVersions?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "name")
    val name: String?
)
