package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One tag entry: the required strings "id" and "type", plus a nested "attributes" object holding
 * its name and category.
 */
@JsonClass(generateAdapter = true)
data class SoundstripeTagsData(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "attributes") val attributes: SoundstripeTagsAttributes,
)
