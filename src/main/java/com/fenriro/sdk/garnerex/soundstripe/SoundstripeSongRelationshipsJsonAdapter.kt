/*
 * Maps the JSON object holding "artists" and "audio_files" to SoundstripeSongRelationships and
 * back. Both keys share one adapter for SoundstripeSongRelationshipData, so each value is parsed
 * as a nested {"data": [...]} object. fromJson accepts the keys in any order and ignores unknown
 * ones. toJson always writes artists first, then audio_files.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SoundstripeSongRelationships]
 **/
public class SoundstripeSongRelationshipsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoundstripeSongRelationships>() {
  private val options: JsonReader.Options = JsonReader.Options.of("artists", "audio_files")

  /**
   * Both properties have the same type, so a single adapter looked up once serves both.
   */
  private val relationshipDataAdapter: JsonAdapter<SoundstripeSongRelationshipData> =
      moshi.adapter(SoundstripeSongRelationshipData::class.java, emptySet(), "artists")

  public override fun fromJson(reader: JsonReader): SoundstripeSongRelationships {
    var artists: SoundstripeSongRelationshipData? = null
    var audioFiles: SoundstripeSongRelationshipData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> artists = relationshipDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artists", "artists", reader)
        // The first argument is the Kotlin property name and the second is the JSON key, so an
        // error for this field names both audioFiles and audio_files.
        1 -> audioFiles = relationshipDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioFiles", "audio_files", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws JsonDataException. A response carrying only "artists" is rejected
    // rather than given an empty audioFiles.
    return SoundstripeSongRelationships(
        artists = artists ?: throw Util.missingProperty("artists", "artists", reader),
        audioFiles = audioFiles ?: throw Util.missingProperty("audioFiles", "audio_files", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SoundstripeSongRelationships?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("artists")
    relationshipDataAdapter.toJson(writer, value.artists)
    writer.name("audio_files")
    relationshipDataAdapter.toJson(writer, value.audioFiles)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SoundstripeSongRelationships").append(')') }
}
