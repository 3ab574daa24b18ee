/*
 * Converts PageRequestParams to and from a JSON object with one required "page" key, and hands the
 * nested value to a PageParams adapter taken from the given Moshi instance. fromJson scans the
 * keys, skips unknown ones and throws if "page" is absent or null; toJson always writes the single
 * key.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PageRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page")

    private val pageAdapter: JsonAdapter<PageParams> =
        moshi.adapter<PageParams>(PageParams::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): PageRequestParams {
        var page: PageParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns the key's index in options, so 0 means "page"; a repeated
                // "page" key overwrites the earlier value.
                0 -> page = pageAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an object without "page" fails here rather than during
        // the scan.
        return PageRequestParams(
            page = page ?: throw missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageRequestParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 characters of "GeneratedJsonAdapter(", 17 of the type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PageRequestParams").append(')')
    }
}
