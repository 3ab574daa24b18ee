package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import t.q.e.q.b

@Keep
class MisabexAudio {
    @b("id")
    var id: Int = 0

    /**
     * attributes and AudioAttributes.genres are lateinit, so reading either before assignment
     * throws. The other fields default to 0, false or "".
     */
    @b("attributes")
    lateinit var attributes: AudioAttributes

    @b("type")
    var type: String = ""

    class AudioAttributes {
        @b("duration")
        var duration: Double = 0.0

        @b("explicit")
        var explicit: Boolean = false

        @b("genres")
        lateinit var genres: List<MisabexGenre>

        @b("nice_title")
        var niceTitle: String = ""

        @b("artist")
        var artist: String = ""

        @b("title")
        var title: String = ""

        @b("album")
        var album: String = ""

        @b("lyrics")
        var lyrics: String = ""

        @b("cover_url")
        var coverUrl: String = ""

        @b("audio_type")
        var audioType: String = ""

        @b("audio_id")
        var audioId: String = ""

        @b("audio_song_id")
        var audioSongId: String = ""

        @b("song_duration")
        var songDuration: String = ""
    }
}
