/*
 * Reads and writes SoundstripeLinks JSON with Moshi, using one options table for six keys.
 * fromJson collects each value into a local variable, skips unknown keys, and after the object
 * closes requires only self. The page links and meta may be absent or null. toJson writes every
 * key in a fixed order and rejects a null links object.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoundstripeLinksJsonAdapter(moshi: Moshi) : JsonAdapter<SoundstripeLinks>() {

    /**
     * Each name's index is the case number that selectName returns in fromJson, so this order and
     * the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "self",
        "first",
        "prev",
        "next",
        "last",
        "meta",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "self"
    )

    /**
     * This is the same String type as stringAdapter but declared nullable, so a JSON null is
     * accepted for the page links; "first" only labels error messages.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "first"
    )

    private val metaNullableAdapter: JsonAdapter<SoundstripeLinksMeta?> = moshi.adapter(
        SoundstripeLinksMeta::class.java,
        emptySet(),
        "meta"
    )

    override fun fromJson(reader: JsonReader): SoundstripeLinks {
        var self: String? = null
        var first: String? = null
        var prev: String? = null
        var next: String? = null
        var last: String? = null
        var meta: SoundstripeLinksMeta? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> self = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "self",
                    "self",
                    reader
                )

                // A key that holds null and a key that is absent both leave the field null, so the
                // resulting model cannot tell them apart.
                1 -> first = stringNullableAdapter.fromJson(reader)

                2 -> prev = stringNullableAdapter.fromJson(reader)

                3 -> next = stringNullableAdapter.fromJson(reader)

                4 -> last = stringNullableAdapter.fromJson(reader)

                5 -> meta = metaNullableAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only self is checked for absence here; the other five fields pass through as read,
        // possibly null.
        return SoundstripeLinks(
            self = self ?: throw Util.missingProperty("self", "self", reader),
            first = first,
            prev = prev,
            next = next,
            last = last,
            meta = meta
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeLinks?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("self")
        stringAdapter.toJson(writer, value.self)

        // Null links are still named here, but Moshi's JsonWriter drops a null entry unless
        // serializeNulls is enabled, so the output then omits those keys.
        writer.name("first")
        stringNullableAdapter.toJson(writer, value.first)

        writer.name("prev")
        stringNullableAdapter.toJson(writer, value.prev)

        writer.name("next")
        stringNullableAdapter.toJson(writer, value.next)

        writer.name("last")
        stringNullableAdapter.toJson(writer, value.last)

        writer.name("meta")
        metaNullableAdapter.toJson(writer, value.meta)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SoundstripeLinks)"
    }
}
