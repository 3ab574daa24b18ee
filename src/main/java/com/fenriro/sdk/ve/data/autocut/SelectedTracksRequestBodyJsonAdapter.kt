/*
 * Converts SelectedTracksRequestBody to and from a JSON object with one "ids" array of strings,
 * and hands the list itself to Moshi's List<String> adapter.
 */
package com.fenriro.sdk.ve.data.autocut

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SelectedTracksRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedTracksRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ids")

  override fun toString(): String = "GeneratedJsonAdapter(${"SelectedTracksRequestBody"})"

  override fun fromJson(reader: JsonReader): SelectedTracksRequestBody {
    var ids: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "ids" and -1 for any other key, so unknown keys are skipped, and
      // a repeated "ids" keeps the last value read.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for ids fails at once instead of being treated as absent.
            ids = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An object with no "ids" key fails here, while an empty array is accepted.
    return SelectedTracksRequestBody(
        ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelectedTracksRequestBody?) {
    // Null input throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ids")
    listAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
