/*
 * Gson shape of a soundclip list response: a status string plus data.songclips, where each
 * SoundClip holds one clip's metadata and audio URLs.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SoundclipsResponse {
    @SerializedName("status")
    var status: String = ""

    @SerializedName("data")
    lateinit var data: SoundclipDataArray

    class SoundclipDataArray {
        @SerializedName("songclips")
        lateinit var songclips: List<SoundClip>
    }

    /**
     * With no SerializedName, JSON keys must match these Kotlin names exactly, such as "coverUrl".
     * Without a no-arg constructor, Gson skips the constructor, so absent keys stay null despite
     * the non-null types.
     */
    class SoundClip(
        val id: String,
        val artist: String,
        val title: String,
        val color: String,
        val lyrics: String,
        val coverUrl: String,
        val audioUrl: String,
        val album: String,
        val genres: List<String>,
        val language: String,
        val recencyDate: String,
        val relevancyScore: Long,
        val relevancyAsOf: String,
        val releaseYear: Long,
        val explicit: Boolean,
        val duration: Double,
        val songUrl: String,
        val streamingSongUrl: String,
        val songDuration: Int,
        val songId: String
    )
}
