/*
 * Moshi model of a playlist listing: a required list of playlist items and a required links
 * object.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripePlaylistsResponse(
    @Json(name = "data")
    val data: List<SoundstripePlaylistItem>,
    @Json(name = "links")
    val links: SoundstripeLinks
)
