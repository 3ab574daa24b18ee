/*
 * Reads and writes the JSON object {"data": [...]} as a SoundstripeSongRelationshipData. fromJson
 * walks the object's keys once, keeps only "data" and skips every other key, then builds the
 * result. toJson writes that one key back. The list adapter is resolved in the constructor, and
 * both directions reuse it.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SoundstripeSongRelationshipData]
 **/
public class SoundstripeSongRelationshipDataJsonAdapter(moshi: Moshi) : JsonAdapter<SoundstripeSongRelationshipData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized List type keeps the element type, so each element passes through the adapter
   * Moshi holds for SoundstripeSongRelationshipDataObject.
   */
  private val dataAdapter:
      JsonAdapter<List<SoundstripeSongRelationshipDataObject>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      SoundstripeSongRelationshipDataObject::class.java), emptySet(), "data")

  public override fun fromJson(reader: JsonReader): SoundstripeSongRelationshipData {
    var data__: List<SoundstripeSongRelationshipDataObject>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws JsonDataException at once. A repeated "data" key overwrites the
        // earlier list because the local is reassigned.
        0 -> data__ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} throws JsonDataException from the missing-key check below, while {"data": []} yields an
    // empty list.
    return SoundstripeSongRelationshipData(
        data = data__ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SoundstripeSongRelationshipData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SoundstripeSongRelationshipData").append(')') }
}
