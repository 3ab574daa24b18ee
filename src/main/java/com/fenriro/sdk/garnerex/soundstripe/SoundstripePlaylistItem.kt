/*
 * One playlist entry: its id and type strings plus nested attributes and relationships objects.
 * All four are required and map to JSON keys of the same name.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripePlaylistItem(
        @Json(name = "id")
        val id: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "attributes")
        val attributes: SoundstripePlaylistAttributes,
        @Json(name = "relationships")
        val relationships: SoundstripePlaylistRelationships
)
