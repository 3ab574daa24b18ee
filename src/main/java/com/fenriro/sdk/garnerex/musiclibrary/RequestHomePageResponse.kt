/*
 * Decoded home page of the music library: popular tracks, genre playlists and collections, each a
 * required list under its snake_case JSON key.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestHomePageResponse(
    @Json(name = "popular_tracks")
    val popularTracks: List<MusicLibraryTrackResponse>,
    @Json(name = "genre_playlists")
    val genrePlaylists: List<MusicLibraryPlaylistResponse>,
    @Json(name = "collections")
    val collections: List<MusicLibraryPlaylistResponse>,
)
