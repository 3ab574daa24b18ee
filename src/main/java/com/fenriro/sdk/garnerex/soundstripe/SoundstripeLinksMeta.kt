/*
 * Metadata attached to pagination links, holding an optional total count read from total_count.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeLinksMeta(
    @Json(name = "total_count") val count: Int?
)
