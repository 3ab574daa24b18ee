/*
 * Maps a tag entry JSON object to SoundstripeTagsData and back. The two string keys go through one
 * shared String adapter. The nested "attributes" object goes to the adapter Moshi supplies for
 * SoundstripeTagsAttributes, so that adapter's required-key rules apply within this read. fromJson
 * accepts the keys in any order, ignores unknown ones, and builds the result only after the object
 * closes.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SoundstripeTagsData]
 **/
public class SoundstripeTagsDataJsonAdapter(moshi: Moshi) : JsonAdapter<SoundstripeTagsData>() {
  /**
   * selectName returns 0, 1 or 2 in this order, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<SoundstripeTagsAttributes> =
      moshi.adapter(SoundstripeTagsAttributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): SoundstripeTagsData {
    var dataId: String? = null
    var dataType: String? = null
    var attributes: SoundstripeTagsAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dataId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // The nested adapter consumes the whole attributes object. An error inside it, such as a
        // missing category, surfaces from this call.
        2 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
            "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required. A repeated key keeps its last value because the locals are
    // simply reassigned.
    return SoundstripeTagsData(
        id = dataId ?: throw Util.missingProperty("id", "id", reader),
        type = dataType ?: throw Util.missingProperty("type", "type", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SoundstripeTagsData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SoundstripeTagsData").append(')') }
}
