package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One relationship entry, mapped from the JSON keys "id" and "type", both required non-null
 * strings.
 */
@JsonClass(generateAdapter = true)
data class SoundstripeSongRelationshipDataObject(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
)
