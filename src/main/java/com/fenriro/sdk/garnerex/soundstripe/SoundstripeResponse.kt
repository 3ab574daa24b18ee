/*
 * Moshi model of a song listing: required song items, a required list of included items and a
 * required links object.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeResponse(
    @Json(name = "data")
    val data: List<SoundstripeSongItem>,
    @Json(name = "included")
    val included: List<SoundstripeItem>,
    @Json(name = "links")
    val links: SoundstripeLinks
)
