/*
 * Reads and writes RequestTrackParams as a flat JSON object of seven string values. fromJson
 * collects each recognized key into a local nullable variable and builds the object only after the
 * closing brace, so key order in the input does not matter. A key present with a JSON null fails
 * immediately, while a key that never appears fails at construction time. toJson emits all seven
 * keys in a fixed order, taking "pat" from the mubertPAT value the object exposes through
 * BaseParams.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestTrackParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTrackParams>() {

  /**
   * The position of each name is the index selectName returns, so the when branches below must
   * keep this exact order; -1 means a name not in this list.
   */
  private val options: Options = Options.of(
    "pat",
    "playlist",
    "duration",
    "format",
    "intencity",
    "bitrate",
    "tracks_count"
  )

  /**
   * One String adapter, fetched once from Moshi, serves all seven fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(), "mubertPAT"
  )

  override fun toString(): String = "GeneratedJsonAdapter(RequestTrackParams)"

  override fun fromJson(reader: JsonReader): RequestTrackParams {
    reader.beginObject()

    var mubertPAT: String? = null
    var playlist: String? = null
    var duration: String? = null
    var format: String? = null
    var intencity: String? = null
    var bitrate: String? = null
    var tracksCount: String? = null
    // Example: {"pat":"a","playlist":"b"} sets two locals and leaves the other five null, so
    // construction then fails on duration, the first missing one in argument order.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Error messages name both the Kotlin property and its JSON key, which differ here:
          // mubertPAT versus pat.
          mubertPAT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mubertPAT",
            "pat",
            reader
          )
        }
        1 -> {
          playlist = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "playlist",
            "playlist",
            reader
          )
        }
        2 -> {
          duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "duration",
            "duration",
            reader
          )
        }
        3 -> {
          format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "format",
            "format",
            reader
          )
        }
        4 -> {
          intencity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "intencity",
            "intencity",
            reader
          )
        }
        5 -> {
          bitrate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bitrate",
            "bitrate",
            reader
          )
        }
        6 -> {
          tracksCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "tracksCount",
            "tracks_count",
            reader
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return RequestTrackParams(
      mubertPAT = mubertPAT ?: throw Util.missingProperty("mubertPAT", "pat", reader),
      playlist = playlist ?: throw Util.missingProperty("playlist", "playlist", reader),
      duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
      format = format ?: throw Util.missingProperty("format", "format", reader),
      intencity = intencity ?: throw Util.missingProperty("intencity", "intencity", reader),
      bitrate = bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
      tracksCount = tracksCount ?: throw Util.missingProperty(
        "tracksCount",
        "tracks_count",
        reader
      )
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestTrackParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pat")
    stringAdapter.toJson(writer, value_.mubertPAT)
    writer.name("playlist")
    stringAdapter.toJson(writer, value_.playlist)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("format")
    stringAdapter.toJson(writer, value_.format)
    writer.name("intencity")
    stringAdapter.toJson(writer, value_.intencity)
    writer.name("bitrate")
    stringAdapter.toJson(writer, value_.bitrate)
    // The property tracksCount is written under the key tracks_count, the same key fromJson
    // accepts.
    writer.name("tracks_count")
    stringAdapter.toJson(writer, value_.tracksCount)
    writer.endObject()
  }
}
