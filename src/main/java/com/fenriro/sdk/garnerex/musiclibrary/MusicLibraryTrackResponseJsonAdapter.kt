/*
 * Converts MusicLibraryTrackResponse to and from JSON without reflection. fromJson walks the
 * object once, stores each known key in a nullable local and skips the others. It then builds the
 * object and fails on any required key that was missing. toJson writes all ten keys in a fixed
 * order.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MusicLibraryTrackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MusicLibraryTrackResponse>() {
    /**
     * selectName returns the position of a name in this list, and each when branch in fromJson
     * matches on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("external_id",
            "title",
            "subtitle",
            "artist",
            "album",
            "duration",
            "url",
            "genre",
            "mood",
            "image_url")

    /**
     * One adapter for all seven required string fields, none of which accept null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "trackId")

    /**
     * Adapter for the primitive long type that duration uses.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "duration")

    /**
     * Shared by genre, mood and imageUrl, the three fields that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "genre")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MusicLibraryTrackResponse {
        // Each local stays null until its key appears. After the loop, a null in a required local
        // means the key never came.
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
            // The order of keys in the input does not matter, and a repeated key overwrites the
            // earlier value.
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a null value fails here with unexpectedNull, which is
                // a different error from missingProperty for an absent key.
                0 -> trackId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("trackId", "external_id", reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)

                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subtitle", "subtitle", reader)

                3 -> artist = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("artist", "artist", reader)

                4 -> album = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("album", "album", reader)

                // duration goes through the long adapter because it is the only field that is not
                // a string.
                5 -> duration = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("duration", "duration", reader)

                6 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)

                // The optional fields accept null or absence without error.
                7 -> genre = nullableStringAdapter.fromJson(reader)
                8 -> mood = nullableStringAdapter.fromJson(reader)
                9 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object without url throws missingProperty for url here, even if every
        // other field parsed.
        return MusicLibraryTrackResponse(
            trackId = trackId ?: throw Util.missingProperty("trackId", "external_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            artist = artist ?: throw Util.missingProperty("artist", "artist", reader),
            album = album ?: throw Util.missingProperty("album", "album", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            genre = genre,
            mood = mood,
            imageUrl = imageUrl)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MusicLibraryTrackResponse?) {
        // Null values have to be handled by a nullSafe wrapper, because this adapter rejects them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_id")
        stringAdapter.toJson(writer, value.trackId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("artist")
        stringAdapter.toJson(writer, value.artist)
        writer.name("album")
        stringAdapter.toJson(writer, value.album)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("genre")
        nullableStringAdapter.toJson(writer, value.genre)
        writer.name("mood")
        nullableStringAdapter.toJson(writer, value.mood)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MusicLibraryTrackResponse").append(')')
    }
}
