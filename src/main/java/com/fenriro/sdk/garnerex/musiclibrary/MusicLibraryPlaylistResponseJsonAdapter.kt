/*
 * Reads and writes MusicLibraryPlaylistResponse field by field, without reflection. fromJson fills
 * locals while it scans names and skips unknown ones. It then throws if a required field never
 * appeared. toJson writes all three keys.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MusicLibraryPlaylistResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MusicLibraryPlaylistResponse>() {
    /**
     * The position of a name in this list is the value selectName returns, so this order must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlist_id",
            "title",
            "image_url")

    /**
     * Shared by id and title, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MusicLibraryPlaylistResponse {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent.
        var playlistId: String? = null
        var title: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A required key that is present with an explicit JSON null fails here, separately
                // from a key that is missing entirely.
                0 -> playlistId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "playlist_id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                // image_url accepts null and may be absent, which leaves imageUrl null.
                2 -> imageUrl = imageUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MusicLibraryPlaylistResponse(
            id = playlistId ?: throw Util.missingProperty("id", "playlist_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            imageUrl = imageUrl
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MusicLibraryPlaylistResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlist_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MusicLibraryPlaylistResponse").append(')')
    }
}
