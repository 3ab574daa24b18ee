/*
 * Converts a tag's attribute object, with string keys "name" and "category", to and from
 * SoundstripeTagsAttributes. A single String adapter handles both keys. fromJson stores each
 * recognised value in a local and skips everything else. It checks for missing keys only after the
 * whole object is read. toJson writes name, then category.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SoundstripeTagsAttributes]
 **/
public class SoundstripeTagsAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoundstripeTagsAttributes>() {
  /**
   * The positions here fix the branch numbers: "name" is 0 and "category" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): SoundstripeTagsAttributes {
    var attributeName: String? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "name" throws JsonDataException immediately, before the missing-key
        // check is reached.
        0 -> attributeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"Rock","category":"genre","id":1} skips "id" and yields
    // SoundstripeTagsAttributes(name="Rock", category="genre").
    return SoundstripeTagsAttributes(
        name = attributeName ?: throw Util.missingProperty("name", "name", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SoundstripeTagsAttributes?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.endObject()
  }

  /**
   * The capacity 47 equals the length of the built text: 21 characters for
   * "GeneratedJsonAdapter(", 25 for the class name and 1 for ")".
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SoundstripeTagsAttributes").append(')') }
}
