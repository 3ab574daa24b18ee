/*
 * Pagination links of a Soundstripe list response: self is required, while the other page links
 * and the meta with the total count may be absent or null.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeLinks(
    @Json(name = "self") val self: String,
    @Json(name = "first") val first: String?,
    @Json(name = "prev") val prev: String?,
    @Json(name = "next") val next: String?,
    @Json(name = "last") val last: String?,
    @Json(name = "meta") val meta: SoundstripeLinksMeta?
)
