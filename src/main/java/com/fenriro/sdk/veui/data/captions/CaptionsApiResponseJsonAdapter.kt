/*
 * Converts between JSON objects with "text" and "segments" keys and CaptionsApiResponse values,
 * using adapters for the string field and the segment list that it takes from the supplied Moshi
 * instance at construction. Reading stores each known field in a local nullable variable, skips
 * unknown keys, and builds the response only after the object closes. Writing always emits both
 * keys, text first.
 */
package com.fenriro.sdk.veui.data.captions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CaptionsApiResponseJsonAdapter (moshi: Moshi) :
    JsonAdapter<CaptionsApiResponse>() {

    /**
     * The indices here match the when branches in fromJson: 0 is text and 1 is segments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "segments")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * The third argument is the property name Moshi reports in errors; list elements are read and
     * written by the adapter Moshi supplies for Segment.
     */
    private val listOfSegmentAdapter: JsonAdapter<List<Segment>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Segment::class.java
            ), emptySet(), "segments"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CaptionsApiResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): CaptionsApiResponse {

        var text_x: String? = null
        var segments_x: List<Segment>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A key repeated in the input is read again and the later value replaces the earlier
            // one; an explicit JSON null for either key throws instead of being kept.
            when (reader.selectName(options)) {
                0 -> {
                    text_x =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "text",
                            "text",
                            reader
                        )
                }
                1 -> {
                    segments_x =
                        listOfSegmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "segments",
                            "segments",
                            reader
                        )
                }
                -1 -> {
                    // Names not in options give -1, so both the name and its value are consumed
                    // without being stored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CaptionsApiResponse(
            text = text_x ?: throw Util.missingProperty("text", "text", reader),
            segments = segments_x ?: throw Util.missingProperty("segments", "segments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CaptionsApiResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("segments")
        listOfSegmentAdapter.toJson(writer, value.segments)
        writer.endObject()
    }

}
