/*
 * Reads and writes SoundstripePlaylistCategoriesData as a JSON object with the string keys id and
 * type. fromJson accepts the keys in any order, skips unknown ones, and requires both to be
 * present and non-null. toJson always writes id first, then type.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoundstripePlaylistCategoriesDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SoundstripePlaylistCategoriesData>() {

    /**
     * Position 0 is id and position 1 is type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    /**
     * A single String adapter serves both id and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(SoundstripePlaylistCategoriesData)")
    }

    override fun fromJson(reader: JsonReader): SoundstripePlaylistCategoriesData {
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"type":"x","extra":1,"id":"y"}, this sets type, skips extra through the -1
            // branch, and then sets id.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id or type is missing, this throws instead of producing a default value.
        return SoundstripePlaylistCategoriesData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoundstripePlaylistCategoriesData?) {
        // Null values are rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
