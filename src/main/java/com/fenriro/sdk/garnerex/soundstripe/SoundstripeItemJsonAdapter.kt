/*
 * Reads and writes SoundstripeItem JSON with Moshi, matching the three keys through a prebuilt
 * options table. fromJson stores each value in a local variable as its key arrives, in any order,
 * and skips unknown keys. It builds the item only after the object closes, and fails if any key is
 * missing or null. toJson always writes all three keys in a fixed order and rejects a null item.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoundstripeItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoundstripeItem>() {

    /**
     * The position of each name here is the number that selectName returns in fromJson, so
     * reordering this list changes which field receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "attributes"
    )

    /**
     * One String adapter serves both id and type; the last argument is only the property name
     * Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val attributesAdapter: JsonAdapter<SoundstripeAudioAttributes> = moshi.adapter(
        SoundstripeAudioAttributes::class.java,
        emptySet(),
        "attributes"
    )

    override fun fromJson(reader: JsonReader): SoundstripeItem {
        var id: String? = null
        var type: String? = null
        var attributes: SoundstripeAudioAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                2 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributes",
                    "attributes",
                    reader
                )

                -1 -> {
                    // An unrecognised key is consumed together with its value so the loop can move
                    // on past fields the model does not hold.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key can only be detected here, after the whole object has been read. For
        // example, {"id":"1","type":"t"} fails on attributes.
        return SoundstripeItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SoundstripeItem)"
    }
}
