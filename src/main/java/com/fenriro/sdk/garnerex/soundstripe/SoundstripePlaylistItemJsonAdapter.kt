/*
 * Decodes a complete playlist item object and encodes it back, handing the nested attributes and
 * relationships objects to their own adapters from the same Moshi instance. fromJson walks the
 * object's keys and stores each decoded value in a nullable local. After endObject, it checks that
 * all four keys were seen and builds the item. A failure inside a nested adapter propagates out
 * unchanged. toJson writes id, type, attributes and relationships in that order, and each child
 * adapter writes its own braces.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoundstripePlaylistItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SoundstripePlaylistItem>() {

    /**
     * Indices 0 to 3 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes",
            "relationships")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Resolved once at construction and reused for every item, so the Moshi instance must be able
     * to supply this adapter when this adapter is created.
     */
    private val attributesAdapter: JsonAdapter<SoundstripePlaylistAttributes> =
            moshi.adapter(SoundstripePlaylistAttributes::class.java, emptySet(), "attributes")

    private val relationshipsAdapter: JsonAdapter<SoundstripePlaylistRelationships> =
            moshi.adapter(SoundstripePlaylistRelationships::class.java, emptySet(), "relationships")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(SoundstripePlaylistItem)")
    }

    override fun fromJson(reader: JsonReader): SoundstripePlaylistItem {
        var id: String? = null
        var type: String? = null
        var attributes: SoundstripePlaylistAttributes? = null
        var relationships: SoundstripePlaylistRelationships? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch reads exactly one value, which leaves the reader at the next key.
            // Unknown keys are consumed by skipName and skipValue so the loop stays aligned.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attributes", "attributes", reader)
                3 -> relationships = relationshipsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "relationships", "relationships", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"1","type":"playlists","attributes":{...}}, the loop ends without
        // relationships, so this throws a missing-property error for relationships.
        return SoundstripePlaylistItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                        reader),
                relationships = relationships ?: throw Util.missingProperty("relationships",
                        "relationships", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoundstripePlaylistItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("relationships")
        relationshipsAdapter.toJson(writer, value_.relationships)
        writer.endObject()
    }
}
