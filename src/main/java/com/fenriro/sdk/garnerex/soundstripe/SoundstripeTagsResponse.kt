package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level tag listing: a required "data" array of tags and a required "links" object.
 */
@JsonClass(generateAdapter = true)
data class SoundstripeTagsResponse(
    @Json(name = "data") val data: List<SoundstripeTagsData>,
    @Json(name = "links") val links: SoundstripeLinks,
)
