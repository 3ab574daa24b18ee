package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tag's attributes, read from the required string keys "name" and "category".
 */
@JsonClass(generateAdapter = true)
data class SoundstripeTagsAttributes(
    @Json(name = "name") val name: String,
    @Json(name = "category") val category: String,
)
