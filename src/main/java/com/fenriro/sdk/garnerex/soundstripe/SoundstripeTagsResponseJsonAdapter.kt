/*
 * Parses the top-level tags response into SoundstripeTagsResponse and writes it back. The "data"
 * array is read through a List adapter, so each element passes through the SoundstripeTagsData
 * adapter. "links" goes to the adapter Moshi supplies for SoundstripeLinks. Both adapters are
 * resolved once at construction and are used by fromJson and toJson alike.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SoundstripeTagsResponse]
 **/
public class SoundstripeTagsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoundstripeTagsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "links")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class would lose to
   * erasure.
   */
  private val dataAdapter: JsonAdapter<List<SoundstripeTagsData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SoundstripeTagsData::class.java),
      emptySet(), "data")

  private val linksAdapter: JsonAdapter<SoundstripeLinks> =
      moshi.adapter(SoundstripeLinks::class.java, emptySet(), "links")

  public override fun fromJson(reader: JsonReader): SoundstripeTagsResponse {
    var dataItems: List<SoundstripeTagsData>? = null
    var links: SoundstripeLinks? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list. Only a JSON null or a missing key
        // fails.
        0 -> dataItems = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SoundstripeTagsResponse(
        data = dataItems ?: throw Util.missingProperty("data_", "data", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SoundstripeTagsResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("links")
    linksAdapter.toJson(writer, value.links)
    writer.endObject()
  }

  /**
   * The capacity 45 equals the length of "GeneratedJsonAdapter(SoundstripeTagsResponse)": 21 + 23
   * + 1 characters.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SoundstripeTagsResponse").append(')') }
}
