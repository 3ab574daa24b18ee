/*
 * Converts StickerPaginationDTO to and from JSON, and all three integer fields are required.
 * fromJson collects values into nullable locals while it scans the object. After endObject it
 * turns any local that is still null into a missing-property error, so keys may come in any order
 * but each must be present. toJson writes offset, total_count and count in that fixed order.
 */
package com.fenriro.sdk.veui.data.stickers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StickerPaginationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerPaginationDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "total_count", "count")
    /**
     * One Int adapter serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StickerPaginationDTO {
        var offset: Int? = null
        var totalCount: Int? = null
        var returnedCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that decodes to null fails here at once, and the error names both the
                // Kotlin property and the JSON key, instead of surfacing later as a missing
                // property.
                0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                    "offset", reader)
                1 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
                    "total_count", reader)
                2 -> returnedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnedCount",
                    "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"offset":0,"count":25} sets offset to 0 and returnedCount to 25 but leaves
        // totalCount null. Construction then throws the missing-property error for
        // totalCount/"total_count".
        return StickerPaginationDTO(
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
            returnedCount = returnedCount ?: throw Util.missingProperty("returnedCount", "count",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerPaginationDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("total_count")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("count")
        intAdapter.toJson(writer, value_.returnedCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StickerPaginationDTO)"
}
