/*
 * Converts JSON objects with string keys "id" and "type" to and from
 * SoundstripeSongRelationshipDataObject. One String adapter, resolved from Moshi at construction,
 * serves both keys in both directions. fromJson collects the two values in any key order and skips
 * unknown keys. It builds the object only after endObject, so both keys must be present and
 * non-null.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SoundstripeSongRelationshipDataObject]
 **/
public class SoundstripeSongRelationshipDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoundstripeSongRelationshipDataObject>() {
  /**
   * The position of each name fixes its branch number: selectName returns 0 for "id", 1 for
   * "type", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): SoundstripeSongRelationshipDataObject {
    var id: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come first. skipValue
          // then discards the whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7"} reaches here with type still null and throws JsonDataException naming
    // "type".
    return SoundstripeSongRelationshipDataObject(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SoundstripeSongRelationshipDataObject?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SoundstripeSongRelationshipDataObject").append(')') }
}
