/*
 * One track from the API, with seven required fields and optional genre, mood and image_url;
 * external_id maps to trackId.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * duration is a Long, so the adapter reads it as a whole number.
 */
@JsonClass(generateAdapter = true)
class MusicLibraryTrackResponse(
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
    val imageUrl: String?
)
