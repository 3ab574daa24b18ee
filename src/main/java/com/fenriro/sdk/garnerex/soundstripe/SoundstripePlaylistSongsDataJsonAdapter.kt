/*
 * Reads and writes SoundstripePlaylistSongsData as an object whose data key holds an array. Each
 * array element is decoded by the adapter the Moshi instance provides for
 * SoundstripeSongRelationshipDataObject. The data key is required and non-null, other keys are
 * skipped, and toJson always writes exactly one data entry.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoundstripePlaylistSongsDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SoundstripePlaylistSongsData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The parameterised List type lets Moshi build a list adapter that delegates each element to
     * the element adapter.
     */
    private val dataAdapter: JsonAdapter<List<SoundstripeSongRelationshipDataObject>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SoundstripeSongRelationshipDataObject::class.java), emptySet(), "data")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(SoundstripePlaylistSongsData)")
    }

    override fun fromJson(reader: JsonReader): SoundstripePlaylistSongsData {
        var data_: List<SoundstripeSongRelationshipDataObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list.
                0 -> data_ = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-key check, so if that check throws,
        // the reader is already past this object.
        reader.endObject()
        return SoundstripePlaylistSongsData(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoundstripePlaylistSongsData?) {
        if (value_ == null) {
            // Writing null is rejected; this adapter must be wrapped with nullSafe() to handle
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
