/*
 * Gson model of an audio resource with an id, a type string and an attributes block. That block
 * holds track metadata, genres and lyrics. @Keep stops code shrinking from removing or renaming
 * the class, which reflective parsing relies on.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class MisabexAudio {
    @SerializedName("id")
    var id: Int = 0

    /**
     * Reading attributes before Gson assigns it throws UninitializedPropertyAccessException, and
     * the same holds for genres.
     */
    @SerializedName("attributes")
    lateinit var attributes: AudioAttributes

    @SerializedName("type")
    var type: String = ""

    class AudioAttributes {
        @SerializedName("duration")
        var duration: Double = 0.0

        @SerializedName("explicit")
        var explicit: Boolean = false

        @SerializedName("genres")
        lateinit var genres: List<MisabexGenre>

        @SerializedName("nice_title")
        var niceTitle: String = ""

        @SerializedName("artist")
        var artist: String = ""

        @SerializedName("title")
        var title: String = ""

        @SerializedName("album")
        var album: String = ""

        @SerializedName("lyrics")
        var lyrics: String = ""

        @SerializedName("cover_url")
        var coverUrl: String = ""

        @SerializedName("audio_type")
        var audioType: String = ""

        @SerializedName("audio_id")
        var audioId: String = ""

        @SerializedName("audio_song_id")
        var audioSongId: String = ""

        /**
         * song_duration arrives as a string, unlike the numeric duration field above.
         */
        @SerializedName("song_duration")
        var songDuration: String = ""
    }
}
