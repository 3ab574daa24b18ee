/*
 * Wraps the song references listed under the "data" key.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripePlaylistSongsData(
        @Json(name = "data")
        val data: List<SoundstripeSongRelationshipDataObject>
)
