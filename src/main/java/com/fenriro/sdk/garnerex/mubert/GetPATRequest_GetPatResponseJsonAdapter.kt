/*
 * Converts GetPATRequest.GetPatResponse to and from a JSON object with optional "data" and "error"
 * keys, delegating each to the Moshi adapter for GetPATRequest.Data or Error. Unlike the other
 * adapters, it performs no null or presence checks: either key may be absent or null, and the
 * matching field then stays null. toJson writes the "data" name and then the "error" name, each
 * followed by whatever its adapter produces for the value, including null.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetPATRequest_GetPatResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPATRequest.GetPatResponse>() {
    private val options: Options = Options.of("data", "error")
    private val dataAdapter: JsonAdapter<GetPATRequest.Data> =
        moshi.adapter(GetPATRequest.Data::class.java, emptySet(), "data")

    private val errorAdapter: JsonAdapter<Error> =
        moshi.adapter(Error::class.java, emptySet(), "error")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetPATRequest.GetPatResponse {
        var data: GetPATRequest.Data? = null
        var error: Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: both an explicit JSON null and a missing key leave data as null.
                // A later duplicate key replaces the earlier value.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields may be null together, and both may be set at once; nothing here chooses
        // between them.
        return GetPATRequest.GetPatResponse(
            data = data,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPATRequest.GetPatResponse?) {
        // Only the response object itself must be non-null; its null fields are handed straight to
        // the nested adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetPATRequest.GetPatResponse")
        append(')')
    }
}
