/*
 * Moshi model that wraps a required list of song relationship data objects under the "data" key.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeSongRelationshipData(
    @Json(name = "data")
    val data: List<SoundstripeSongRelationshipDataObject>
)
