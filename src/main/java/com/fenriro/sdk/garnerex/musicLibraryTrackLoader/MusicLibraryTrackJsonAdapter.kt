/*
 * Converts a track JSON object to and from MusicLibraryTrack. Reading matches each key against a
 * ten-entry option list and stores the value in a matching local. Unknown keys are skipped, and
 * the required fields are checked together once the object has closed. Writing emits all ten keys
 * in the same order as the option list, using one string adapter, one long adapter and one
 * nullable string adapter shared across the fields.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MusicLibraryTrackJsonAdapter(moshi: Moshi) : JsonAdapter<MusicLibraryTrack>() {

    /**
     * The when branches below rely on these positions: external_id is 0, and so on up to image_url
     * at 9. Inserting or reordering a name here means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("external_id", "title",
            "subtitle", "artist", "album", "duration", "url", "genre", "mood", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "trackId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "duration")

    /**
     * One nullable adapter serves genre, mood and image_url alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "genre")

    public override fun fromJson(reader: JsonReader): MusicLibraryTrack {
        var trackId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var artist: String? = null
        var album: String? = null
        var duration: Long? = null
        var url: String? = null
        var genre: String? = null
        var mood: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each required key throws at once on an explicit JSON null, while an absent key
                // is caught only after the loop. A repeated key simply overwrites the earlier
                // value.
                0 -> trackId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("trackId",
                        "external_id", reader)
                1 -> title = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                2 -> subtitle = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
                        "subtitle", reader)
                3 -> artist = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("artist",
                        "artist", reader)
                4 -> album = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("album",
                        "album", reader)
                5 -> duration = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("duration",
                        "duration", reader)
                6 -> url = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                        reader)
                // genre, mood and image_url stay null whether the key is absent or its value is
                // null.
                7 -> genre = this.nullableStringAdapter.fromJson(reader)
                8 -> mood = this.nullableStringAdapter.fromJson(reader)
                9 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // an extra field in the payload does not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so when several required keys are missing, the first one
        // listed is the one reported. For example, an object lacking both external_id and url
        // reports trackId.
        return MusicLibraryTrack(
            trackId = trackId ?: throw missingProperty("trackId", "external_id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
            artist = artist ?: throw missingProperty("artist", "artist", reader),
            album = album ?: throw missingProperty("album", "album", reader),
            duration = duration ?: throw missingProperty("duration", "duration", reader),
            url = url ?: throw missingProperty("url", "url", reader),
            genre = genre,
            mood = mood,
            imageUrl = imageUrl
        )
    }

    public override fun toJson(writer: JsonWriter, value: MusicLibraryTrack?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in option-list order; whether a null genre, mood or image_url appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("external_id")
        this.stringAdapter.toJson(writer, value.trackId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value.subtitle)
        writer.name("artist")
        this.stringAdapter.toJson(writer, value.artist)
        writer.name("album")
        this.stringAdapter.toJson(writer, value.album)
        writer.name("duration")
        this.longAdapter.toJson(writer, value.duration)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("genre")
        this.nullableStringAdapter.toJson(writer, value.genre)
        writer.name("mood")
        this.nullableStringAdapter.toJson(writer, value.mood)
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter").append("(").append("MusicLibraryTrack").append(")")
        }
}
