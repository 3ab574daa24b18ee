/*
 * Holds the home-page payload, popular tracks plus two playlist lists, read from snake_case JSON
 * keys through a Moshi-generated adapter.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestHomePageResponse(
    @Json(name = "popular_tracks") val popularTracks: List<MusicLibraryTrack>,
    @Json(name = "genre_playlists") val genrePlaylists: List<MusicLibraryPlaylistResponse>,
    @Json(name = "collections") val collections: List<MusicLibraryPlaylistResponse>
)
