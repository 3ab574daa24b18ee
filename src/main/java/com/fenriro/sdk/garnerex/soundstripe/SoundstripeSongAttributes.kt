/*
 * Moshi model of a song's descriptive attributes. Every field is nullable, so missing or null keys
 * decode to null, and key, playlist_ids and tags are kept as untyped JSON values.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeSongAttributes(
    @Json(name = "bpm")
    val bpm: Int?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "energy")
    val energy: String?,
    @Json(name = "explicit")
    val explicit: Boolean?,
    @Json(name = "key")
    val key: Any?,
    @Json(name = "lyrics")
    val lyrics: String?,
    @Json(name = "playlist_ids")
    val playlistIds: Any?,
    @Json(name = "tags")
    val tags: Any?,
    @Json(name = "title")
    val title: String?
)
