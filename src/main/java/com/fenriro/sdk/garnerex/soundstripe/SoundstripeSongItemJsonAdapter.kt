/*
 * Converts SoundstripeSongItem to and from JSON with Moshi. The nested attributes and
 * relationships objects go to their own adapters, fetched once from the Moshi instance. fromJson
 * accepts keys in any order and rejects a JSON null for any of the four fields as soon as it is
 * read. It skips unrecognised keys and, after the closing brace, throws if any of the four was
 * never seen. toJson writes id, type, attributes and relationships in that order.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoundstripeSongItemJsonAdapter(moshi: Moshi) : JsonAdapter<SoundstripeSongItem>() {
    /**
     * selectName returns 0 to 3 in this order, and each index is matched one to one by a branch in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "attributes", "relationships")

    /**
     * One String adapter serves both id and type.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "id")

    private val nullableSoundstripeSongAttributesAdapter:
            JsonAdapter<SoundstripeSongAttributes> = moshi.adapter(
            SoundstripeSongAttributes::class.java, setOf(), "attributes")

    private val nullableSoundstripeSongRelationshipsAdapter:
            JsonAdapter<SoundstripeSongRelationships> = moshi.adapter(
            SoundstripeSongRelationships::class.java, setOf(), "relationships")

    override fun fromJson(reader: JsonReader): SoundstripeSongItem {
        var id: String? = null
        var type: String? = null
        var attributes: SoundstripeSongAttributes? = null
        var relationships: SoundstripeSongRelationships? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // Decoding recurses into the attributes adapter, whose fields may all be null, so
                // only a null attributes object itself fails here.
                2 -> attributes = nullableSoundstripeSongAttributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                3 -> relationships = nullableSoundstripeSongRelationshipsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("relationships", "relationships", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"1","type":"songs","attributes":{}} has no relationships and throws the
        // missing-property error here, after the whole object has been read.
        return SoundstripeSongItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            relationships = relationships
                ?: throw Util.missingProperty("relationships", "relationships", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeSongItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // No field of a built item is null, so every name is followed by a real value.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        nullableSoundstripeSongAttributesAdapter.toJson(writer, value.attributes)
        writer.name("relationships")
        nullableSoundstripeSongRelationshipsAdapter.toJson(writer, value.relationships)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoundstripeSongItem)"
}
