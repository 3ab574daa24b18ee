/*
 * Maps SoundstripePlaylistCategories to and from a JSON object whose only recognised key is data,
 * which holds an array of category objects. The list adapter is built from a parameterised List
 * type, so each array element is decoded by whatever adapter the Moshi instance supplies for
 * SoundstripePlaylistCategoriesData.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoundstripePlaylistCategoriesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SoundstripePlaylistCategories>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List::class.java would lose.
     */
    private val dataAdapter: JsonAdapter<List<SoundstripePlaylistCategoriesData>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, SoundstripePlaylistCategoriesData::class.java),
            emptySet(), "data")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(SoundstripePlaylistCategories)")
    }

    override fun fromJson(reader: JsonReader): SoundstripePlaylistCategories {
        var data_: List<SoundstripePlaylistCategoriesData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list; only a JSON null or a missing key is an
                // error.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoundstripePlaylistCategories(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoundstripePlaylistCategories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
