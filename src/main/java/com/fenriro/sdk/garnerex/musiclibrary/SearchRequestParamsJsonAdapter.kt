/*
 * Maps SearchRequestParams to a JSON object with required "page" and "title" keys, reading them in
 * any order and writing page first. Both values pass through nested adapters from the given Moshi
 * instance. If either key is missing or null, fromJson throws; unknown keys are skipped.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "title")

    private val pageAdapter: JsonAdapter<PageParams> =
        moshi.adapter<PageParams>(PageParams::class.java, emptySet(), "page")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): SearchRequestParams {
        var page: PageParams? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "page" and 1 is "title", following the options list. For example,
            // {"title":"rock","page":{...}} sets title first and page second.
            when (reader.selectName(options)) {
                0 -> page = pageAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page",
                        reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, in order, so when both keys are absent the page check
        // fails first.
        return SearchRequestParams(
            page = page ?: throw missingProperty("page", "page", reader),
            title = title ?: throw missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchRequestParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 41 is 21 characters of prefix, 19 of the type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchRequestParams").append(')')
    }
}
