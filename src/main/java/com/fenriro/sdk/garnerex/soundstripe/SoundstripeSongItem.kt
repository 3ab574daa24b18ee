/*
 * Moshi model of one song entry with a required id, type, attributes and relationships; if any of
 * them is missing or null, decoding fails.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeSongItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "attributes")
    val attributes: SoundstripeSongAttributes,
    @Json(name = "relationships")
    val relationships: SoundstripeSongRelationships
)
