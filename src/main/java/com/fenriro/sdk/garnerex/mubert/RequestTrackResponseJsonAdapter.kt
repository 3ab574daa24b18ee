/*
 * Reads and writes RequestTrackResponse, whose data and error values are both optional. fromJson
 * skips unknown keys and applies no null checks, so a missing key leaves its property null; toJson
 * always names both keys and leaves writing each value, null included, to the nested adapters.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestTrackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTrackResponse>() {

  private val options: Options = Options.of(
    "data",
    "error"
  )

  /**
   * Typed as nullable because the response may omit the data; whatever this adapter returns, null
   * included, is stored as is.
   */
  private val dataAdapter: JsonAdapter<RequestTrackData?> =
    moshi.adapter(RequestTrackData::class.java, emptySet(), "data")

  private val errorAdapter: JsonAdapter<Error?> =
    moshi.adapter(Error::class.java, emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(RequestTrackResponse)"

  override fun fromJson(reader: JsonReader): RequestTrackResponse {
    reader.beginObject()

    var data: RequestTrackData? = null
    var error: Error? = null
    // A repeated key overwrites the earlier value; an empty object yields a response with both
    // properties null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
        }
        1 -> {
          error = errorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return RequestTrackResponse(
      data = data,
      error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestTrackResponse?) {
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
}
