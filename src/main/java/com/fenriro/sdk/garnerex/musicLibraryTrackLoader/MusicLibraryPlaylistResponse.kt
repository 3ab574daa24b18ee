/*
 * Playlist record mapped to JSON keys playlist_id, title and image_url; only image_url may be
 * null.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MusicLibraryPlaylistResponse(
    @Json(name = "playlist_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "image_url")
    val imageUrl: String?
)
