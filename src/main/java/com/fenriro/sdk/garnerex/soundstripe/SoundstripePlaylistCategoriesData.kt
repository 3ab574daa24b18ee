/*
 * One category reference with required id and type strings, mapped to the JSON keys "id" and
 * "type".
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripePlaylistCategoriesData(
        @Json(name = "id")
        val id: String,
        @Json(name = "type")
        val type: String
)
