/*
 * Reads and writes Error as a JSON object with "code" read as an Int and "text" read as a String.
 * Both fields are required: fromJson collects them in any order, ignores extra keys, lets a
 * repeated key overwrite the earlier value, and only after the object closes checks that both
 * arrived. toJson writes code, then text.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: Options = Options.of("code", "text")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Error {
        var code: Int? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the Options order: 0 is "code", 1 is "text", and -1 is any other
            // name, which is skipped together with its value.
            when (reader.selectName(options)) {
                // A present but null value is rejected at once, so the later checks catch only
                // absent keys.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Error(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Error?) {
        // A null value passed straight to this adapter throws; only a nullSafe wrapper lets null
        // through.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Error")
        append(')')
    }
}
