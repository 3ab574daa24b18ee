/*
 * Converts a playlist JSON object to and from MusicLibraryPlaylistResponse. Reading walks the
 * object key by key and matches each name against a fixed option list. Each value goes into a
 * local variable, unknown keys are skipped, and the object is built only after the closing brace
 * has been read. Writing emits the three keys in one fixed order.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MusicLibraryPlaylistResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MusicLibraryPlaylistResponse>() {

    /**
     * selectName returns the position of the name in this list, so the order here must match the
     * when branches below: playlist_id is 0, title is 1 and image_url is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlist_id", "title",
            "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    public override fun fromJson(reader: JsonReader): MusicLibraryPlaylistResponse {
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A playlist_id that is present but null throws at once. If the key appears twice,
                // the later value wins, because each occurrence overwrites the local.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                        "playlist_id", reader)
                1 -> title = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                // image_url accepts null, so an explicit null and an absent key both leave it
                // null.
                2 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object has been read, so {"title":"Mix"}
        // fails here with a missing playlist_id rather than inside the loop.
        return MusicLibraryPlaylistResponse(
            id = id ?: throw missingProperty("id", "playlist_id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            imageUrl = imageUrl
        )
    }

    public override fun toJson(writer: JsonWriter, value: MusicLibraryPlaylistResponse?) {
        // Null is rejected rather than written; a caller with nullable values must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlist_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter").append("(").append("MusicLibraryPlaylistResponse").append(")")
        }
}
