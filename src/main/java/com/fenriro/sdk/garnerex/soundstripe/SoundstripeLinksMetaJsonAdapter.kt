/*
 * Reads and writes SoundstripeLinksMeta JSON with Moshi through a one-key options table. fromJson
 * accepts a total_count that is missing or null, leaving count null, and skips every other key.
 * toJson always writes the key and rejects a null meta object.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SoundstripeLinksMetaJsonAdapter(moshi: Moshi) : JsonAdapter<SoundstripeLinksMeta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total_count")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null; Moshi's
     * primitive int adapter would reject it.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    override fun fromJson(reader: JsonReader): SoundstripeLinksMeta {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = integerAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"total_count":42,"x":1} gives count 42 with x skipped, and {} gives count
        // null.
        return SoundstripeLinksMeta(
            count = count
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeLinksMeta?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("total_count")
        integerAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SoundstripeLinksMeta)"
    }
}
