/*
 * One playlist from the API: playlist_id and title are required and non-null, and image_url is
 * optional.
 */
package com.fenriro.sdk.garnerex.musiclibrary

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
