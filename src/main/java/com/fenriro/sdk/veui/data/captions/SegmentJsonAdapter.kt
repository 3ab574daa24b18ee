/*
 * Converts between JSON objects with "start", "end" and "word" keys and Segment values, using one
 * long adapter for both timestamps and a string adapter for the word. Reading fills nullable
 * locals, skips unknown keys, and then requires all three keys after the object closes. For
 * example, {"start":0,"end":420,"word":"hi","conf":1} gives Segment(0, 420, "hi") and discards
 * conf.
 */
package com.fenriro.sdk.veui.data.captions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SegmentJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Segment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "word")
    /**
     * Requested for the primitive long type; the name passed is used only in error messages, and
     * this same adapter also serves endMs.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startMs")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "word")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Segment" + ")"

    override fun fromJson(reader: JsonReader): Segment {

        var startMs_x: Long? = null
        var endMs_x: Long? = null
        var word_x: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Errors name the Kotlin property first and the JSON key second, for example startMs
            // and start; a JSON null throws, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    startMs_x =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startMs",
                            "start",
                            reader
                        )
                1 ->
                    endMs_x =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "endMs",
                            "end",
                            reader
                        )
                2 ->
                    word_x =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "word",
                            "word",
                            reader
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order start, end, word, so the first absent key is the
        // one reported.
        return Segment(
            startMs = startMs_x ?: throw Util.missingProperty("startMs", "start", reader),
            endMs = endMs_x ?: throw Util.missingProperty("endMs", "end", reader),
            word = word_x ?: throw Util.missingProperty("word", "word", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Segment?): Unit {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start")
        longAdapter.toJson(writer, value.startMs)
        writer.name("end")
        longAdapter.toJson(writer, value.endMs)
        writer.name("word")
        stringAdapter.toJson(writer, value.word)
        writer.endObject()
    }


}
