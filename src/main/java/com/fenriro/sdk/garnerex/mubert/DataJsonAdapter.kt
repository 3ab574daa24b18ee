/*
 * Converts Data to and from a JSON object whose only known key is "categories", passing the list
 * to whatever adapter the Moshi instance supplies for a List of Category. fromJson walks the keys
 * once, keeps the last "categories" value it sees, skips every other key, and checks that the key
 * was present only after endObject. toJson writes that single key.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options: Options = Options.of("categories")
    private val categoriesAdapter: JsonAdapter<List<Category>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
            "categories")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Data {
        var categories: List<Category>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "categories" and -1 for any other name, which it leaves
            // unconsumed, so the name must be skipped before its value.
            when (reader.selectName(options)) {
                0 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                    "categories", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Data(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Data")
        append(')')
    }
}
