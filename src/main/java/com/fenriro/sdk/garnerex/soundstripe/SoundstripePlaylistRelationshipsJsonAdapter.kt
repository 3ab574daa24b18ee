/*
 * Converts SoundstripePlaylistRelationships to and from JSON, mapping the snake_case key
 * playlist_categories to the playlistCategories property and the key songs to songs. Each value is
 * itself an object handled by its own adapter, so a parse error inside either one stops the whole
 * read. Both keys are required and non-null, and any other keys are skipped.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoundstripePlaylistRelationshipsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SoundstripePlaylistRelationships>() {

    /**
     * Index 0 is playlist_categories and index 1 is songs. selectName compares these names
     * literally, so they must match the JSON keys exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlist_categories", "songs")

    /**
     * The third argument names the Kotlin property, not the JSON key.
     */
    private val playlistCategoriesAdapter: JsonAdapter<SoundstripePlaylistCategories> =
            moshi.adapter(SoundstripePlaylistCategories::class.java, emptySet(), "playlistCategories")

    private val songsAdapter: JsonAdapter<SoundstripePlaylistSongsData> =
            moshi.adapter(SoundstripePlaylistSongsData::class.java, emptySet(), "songs")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(SoundstripePlaylistRelationships)")
    }

    override fun fromJson(reader: JsonReader): SoundstripePlaylistRelationships {
        var playlistCategories: SoundstripePlaylistCategories? = null
        var songs: SoundstripePlaylistSongsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error carries both playlistCategories and playlist_categories, along with
                // the reader's path.
                0 -> playlistCategories = playlistCategoriesAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("playlistCategories",
                                        "playlist_categories", reader)

                1 -> songs = songsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("songs", "songs", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input that lacks either key, such as {"songs":{...}}, fails here on playlistCategories.
        return SoundstripePlaylistRelationships(
                playlistCategories = playlistCategories
                        ?: throw Util.missingProperty("playlistCategories", "playlist_categories",
                                reader),
                songs = songs ?: throw Util.missingProperty("songs", "songs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoundstripePlaylistRelationships?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output uses the snake_case key so that fromJson can read it back.
        writer.name("playlist_categories")
        playlistCategoriesAdapter.toJson(writer, value_.playlistCategories)
        writer.name("songs")
        songsAdapter.toJson(writer, value_.songs)
        writer.endObject()
    }
}
