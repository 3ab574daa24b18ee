/*
 * Reads and writes GetPATRequest.RequestPATParams as a JSON object with the keys custom_id,
 * license and token, all three required non-null strings. fromJson matches each key to a branch
 * index through options, accepts the keys in any order and skips unknown ones. It builds the
 * object only after endObject, so a key that never appeared fails with missingProperty, while a
 * key given as null fails earlier with unexpectedNull. toJson writes the three keys in that fixed
 * order through the one shared string adapter.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPATRequest_RequestPATParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPATRequest.RequestPATParams>() {
    /**
     * Each name's position here is its branch number in fromJson's when, so reordering these
     * strings without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("custom_id", "license", "token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customId")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(GetPATRequest.RequestPATParams)")
    }

    override fun fromJson(reader: JsonReader): GetPATRequest.RequestPATParams {
        reader.beginObject()
        var customId: String? = null
        var license: String? = null
        var token: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customId", "custom_id", reader
                    )
                1 -> license = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "license", "license", reader
                    )
                2 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // skipName and then skipValue discard an unknown key together with its whole
                    // value, nested objects included, so extra fields in the input do not cause an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPATRequest.RequestPATParams(
            customId = customId
                ?: throw Util.missingProperty("customId", "custom_id", reader),
            license = license
                ?: throw Util.missingProperty("license", "license", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPATRequest.RequestPATParams?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("custom_id")
        stringAdapter.toJson(writer, value.customId)
        writer.name("license")
        stringAdapter.toJson(writer, value.license)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
