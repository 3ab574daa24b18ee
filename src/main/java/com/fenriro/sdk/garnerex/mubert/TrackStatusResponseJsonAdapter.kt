/*
 * Reads and writes TrackStatusResponse JSON by delegating "data" and "error" to nested adapters
 * obtained from the given Moshi. fromJson keeps no presence mask and does no null checks, so an
 * absent or null key leaves that field null and unknown keys are skipped. toJson always emits both
 * names and passes null values on to the nested adapters.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [TrackStatusResponse].
 */
class TrackStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrackStatusResponse>() {

    /**
     * Index order matches the when branches below: 0 reads "data" and 1 reads "error".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error")

    private val dataAdapter: JsonAdapter<RequestTrackData> =
        moshi.adapter<RequestTrackData>(RequestTrackData::class.java, emptySet(), "data")

    private val errorAdapter: JsonAdapter<Error> =
        moshi.adapter<Error>(Error::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): TrackStatusResponse {
        var data: RequestTrackData? = null
        var error: Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction, so input that does not close the object fails before
        // any TrackStatusResponse is built.
        reader.endObject()
        return TrackStatusResponse(
            data = data,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("TrackStatusResponse").append(')')
        }
}
