/*
 * Converts GetPATRequest.Data to and from a JSON object with three required string keys: "code",
 * "text" and "pat". fromJson records each matched value into a nullable local, skips unknown keys
 * with their values, and after the object closes turns any still-null local into a
 * missing-property error. toJson always writes all three keys in the same order, through one
 * shared string adapter.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPATRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<GetPATRequest.Data>() {

    private val options: Options = Options.of("code", "text", "pat")
    /**
     * One adapter serves all three fields; "code" is only the name passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetPATRequest.Data {
        var code: String? = null
        var text: String? = null
        var pat: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"code":"a","extra":1,"text":"b","pat":"c"} the name "extra" gives -1 and its
            // value 1 is skipped, leaving code "a", text "b", pat "c".
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                2 -> pat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pat", "pat",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPATRequest.Data(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            pat = pat ?: throw Util.missingProperty("pat", "pat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPATRequest.Data?) {
        // Null input throws here rather than writing a JSON null; wrap the adapter with nullSafe
        // to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("pat")
        stringAdapter.toJson(writer, value.pat)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetPATRequest.Data")
        append(')')
    }
}
