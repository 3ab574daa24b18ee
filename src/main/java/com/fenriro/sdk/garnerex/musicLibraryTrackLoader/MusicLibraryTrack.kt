/*
 * Track record exchanged as JSON; seven fields are required, while genre, mood and image_url may
 * be null.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * trackId is stored under the JSON key external_id, so the Kotlin name and the payload name
 * differ.
 */
@JsonClass(generateAdapter = true)
class MusicLibraryTrack(
    @Json(name = "external_id")
    val trackId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "artist")
    val artist: String,
    @Json(name = "album")
    val album: String,
    @Json(name = "duration")
    val duration: Long,
    @Json(name = "url")
    val url: String,
    @Json(name = "genre")
    val genre: String?,
    @Json(name = "mood")
    val mood: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
)
