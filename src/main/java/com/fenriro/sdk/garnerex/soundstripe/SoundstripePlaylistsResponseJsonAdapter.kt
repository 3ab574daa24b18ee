/*
 * Converts SoundstripePlaylistsResponse to and from JSON with Moshi's streaming reader and writer.
 * The adapters for the item list and the links object are looked up once from the Moshi instance
 * at construction and then reused. fromJson reads the object's names in any order into local
 * slots. It builds the response only after the closing brace, so both fields must be present and
 * non-null.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoundstripePlaylistsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoundstripePlaylistsResponse>() {
    /**
     * Name table for selectName: index 0 is "data" and 1 is "links", and these indices must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "links")

    private val nullableListSoundstripePlaylistItemAdapter:
            JsonAdapter<List<SoundstripePlaylistItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SoundstripePlaylistItem::class.java
            ), setOf(), "data"
        )

    private val nullableSoundstripeLinksAdapter: JsonAdapter<SoundstripeLinks> =
        moshi.adapter(SoundstripeLinks::class.java, setOf(), "links")

    override fun fromJson(reader: JsonReader): SoundstripePlaylistsResponse {
        var data: List<SoundstripePlaylistItem>? = null
        var links: SoundstripeLinks? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once; a repeated "data" key just overwrites the
                // earlier list.
                0 -> data = nullableListSoundstripePlaylistItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> links = nullableSoundstripeLinksAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("links", "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"data":[],"links":{...},"extra":1} yields an empty list and skips "extra";
        // leaving out "links" throws here instead.
        return SoundstripePlaylistsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripePlaylistsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListSoundstripePlaylistItemAdapter.toJson(writer, value.data)
        writer.name("links")
        nullableSoundstripeLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoundstripePlaylistsResponse)"
}
