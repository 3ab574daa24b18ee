/*
 * Converts SoundstripeResponse to and from JSON with Moshi. It uses three child adapters fetched
 * once per adapter instance: one for the song list, one for the included item list and one for
 * links. fromJson reads names in any order into nullable locals, skips unknown keys and builds the
 * response after endObject, so all three keys are required. toJson writes the three fields in a
 * fixed order: data, included, links.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoundstripeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SoundstripeResponse>() {
    /**
     * selectName returns 0, 1 and 2 for data, included and links; reordering this list requires
     * reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "included", "links")

    private val nullableListSoundstripeSongItemAdapter: JsonAdapter<List<SoundstripeSongItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SoundstripeSongItem::class.java
            ), setOf(), "data"
        )

    /**
     * Built as a parameterized List type so each element is decoded by the SoundstripeItem
     * adapter.
     */
    private val nullableListSoundstripeItemAdapter: JsonAdapter<List<SoundstripeItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SoundstripeItem::class.java
            ), setOf(), "included"
        )

    private val nullableSoundstripeLinksAdapter: JsonAdapter<SoundstripeLinks> =
        moshi.adapter(SoundstripeLinks::class.java, setOf(), "links")

    override fun fromJson(reader: JsonReader): SoundstripeResponse {
        var data: List<SoundstripeSongItem>? = null
        var included: List<SoundstripeItem>? = null
        var links: SoundstripeLinks? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableListSoundstripeSongItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                // An empty array is accepted as an empty list; only a JSON null is rejected here.
                1 -> included = nullableListSoundstripeItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("included", "included", reader)
                2 -> links = nullableSoundstripeLinksAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("links", "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with data and links but no included key gets through the loop and then
        // throws the missing-property error here.
        return SoundstripeResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            included = included ?: throw Util.missingProperty("included", "included", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListSoundstripeSongItemAdapter.toJson(writer, value.data)
        writer.name("included")
        nullableListSoundstripeItemAdapter.toJson(writer, value.included)
        writer.name("links")
        nullableSoundstripeLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoundstripeResponse)"
}
