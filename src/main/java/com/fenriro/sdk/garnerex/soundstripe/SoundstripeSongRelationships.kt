package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds two relationship objects read from "artists" and "audio_files", each shaped {"data":
 * [...]}. Both keys are required.
 */
@JsonClass(generateAdapter = true)
data class SoundstripeSongRelationships(
    @Json(name = "artists") val artists: SoundstripeSongRelationshipData,
    @Json(name = "audio_files") val audioFiles: SoundstripeSongRelationshipData,
)
