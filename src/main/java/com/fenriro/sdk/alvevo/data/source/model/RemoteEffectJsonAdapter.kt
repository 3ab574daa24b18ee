/*
 * Reads and writes a RemoteEffect as a JSON object with the keys URL, Preview, ETag and type.
 * fromJson walks the object's keys into local variables and builds the effect only after the
 * object ends, so missing required keys are reported at that point; toJson writes all four keys in
 * a fixed order.
 */
package com.fenriro.sdk.alvevo.data.source.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteEffectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteEffect>() {
    /**
     * The position of each name here is what selectName returns, so this order must match the when
     * branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("URL", "Preview", "ETag", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "url")

    /**
     * This is the same String lookup as stringAdapter, but its result is typed as nullable so that
     * a JSON null for type is accepted.
     */
    private val arTypeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "arType")

    override fun fromJson(reader: JsonReader): RemoteEffect {
        var url: String? = null
        var preview: String? = null
        var eTag: String? = null
        var arType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but null fails here at once, unlike an absent key,
                    // which fails only after the object ends.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "URL", reader)
                }
                1 -> {
                    preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview", "Preview", reader)
                }
                2 -> {
                    eTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eTag", "ETag", reader)
                }
                3 -> {
                    arType = arTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    // A result of -1 means the key is not in options; skipping both its name and
                    // its value lets unknown keys pass without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"URL":"a","Preview":"b"} ends without ETag, so missingProperty is thrown
        // for eTag; an absent type simply leaves arType null.
        return RemoteEffect(
            url = url ?: throw Util.missingProperty("url", "URL", reader), preview = preview ?: throw Util.missingProperty("preview", "Preview", reader), eTag = eTag ?: throw Util.missingProperty("eTag", "ETag", reader), arType = arType)
    }

    override fun toJson(writer: JsonWriter, value: RemoteEffect?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("URL")
        stringAdapter.toJson(writer, value.url)
        writer.name("Preview")
        stringAdapter.toJson(writer, value.preview)
        writer.name("ETag")
        stringAdapter.toJson(writer, value.eTag)
        writer.name("type")
        arTypeAdapter.toJson(writer, value.arType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteEffect)"
}
