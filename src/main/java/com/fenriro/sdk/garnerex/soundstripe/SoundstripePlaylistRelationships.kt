/*
 * The links of a playlist: its category references under "playlist_categories" and its song
 * references under "songs". Both are required.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripePlaylistRelationships(
        @Json(name = "playlist_categories")
        val playlistCategories: SoundstripePlaylistCategories,
        @Json(name = "songs")
        val songs: SoundstripePlaylistSongsData
)
