/*
 * Converts PageRequestParams to and from a JSON object with one required "page" key, handing the
 * nested value to a Moshi adapter for PageParams. fromJson reads every name, keeps the last "page"
 * value seen and skips any other name. It builds the result only after endObject, so an absent
 * page fails there and a JSON null page fails at once. toJson writes the same one-key shape and
 * refuses a null value rather than writing JSON null.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageRequestParams>() {
    /**
     * selectName returns the index in this list, so 0 means "page" and -1 means any other name,
     * which is what the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page"
    )

    private val pageAdapter: JsonAdapter<PageParams> = moshi.adapter<PageParams>(
        PageParams::class.java,
        emptySet(), "page"
    )

    public override fun fromJson(reader: JsonReader): PageRequestParams {
        var page: PageParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> page = pageAdapter.fromJson(
                    reader
                    ) ?: throw Util.unexpectedNull("page", "page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the whole object is consumed: {} reads without
        // error and then throws missingProperty.
        var result = PageRequestParams(
            page = page ?: throw Util.missingProperty("page", "page", reader)
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: PageRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value_.page)
        writer.endObject()
    }

    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PageRequestParams").append(')')
    }
}
