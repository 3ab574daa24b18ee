/*
 * Converts SoundstripeSongAttributes to and from JSON with Moshi. Four child adapters, for Int,
 * String, Boolean and untyped values, are obtained once and shared across fields of the same type.
 * fromJson never throws for absent or null fields: every local starts as null and is passed
 * through as is, so an object with none of the keys yields an all-null result. toJson always
 * writes all nine names in a fixed order.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SoundstripeSongAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoundstripeSongAttributes>() {
    /**
     * The position of each name is the number matched in fromJson's when, so "title" is 8; adding
     * a field means appending a name here and adding a branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bpm",
        "description",
        "energy",
        "explicit",
        "key",
        "lyrics",
        "playlist_ids",
        "tags",
        "title"
    )

    /**
     * Uses the boxed Integer class so the adapter can return null for a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "bpm")

    /**
     * Shared by description, energy, lyrics and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "description")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, setOf(), "explicit")

    /**
     * Decodes whatever JSON appears into Moshi's generic forms, such as maps, lists, strings,
     * doubles and booleans; a number in key therefore arrives as a Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, setOf(),
            "key")

    override fun fromJson(reader: JsonReader): SoundstripeSongAttributes {
        var bpm: Int? = null
        var description: String? = null
        var energy: String? = null
        var explicit: Boolean? = null
        var key: Any? = null
        var lyrics: String? = null
        var playlistIds: Any? = null
        var tags: Any? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A bpm that is not a whole number within Int range, such as 120.5, makes the Int
                // adapter fail here.
                0 -> bpm = nullableIntAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> energy = nullableStringAdapter.fromJson(reader)
                3 -> explicit = nullableBooleanAdapter.fromJson(reader)
                4 -> key = nullableAnyAdapter.fromJson(reader)
                5 -> lyrics = nullableStringAdapter.fromJson(reader)
                6 -> playlistIds = nullableAnyAdapter.fromJson(reader)
                7 -> tags = nullableAnyAdapter.fromJson(reader)
                8 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so extra fields in the payload do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoundstripeSongAttributes(
            bpm = bpm,
            description = description,
            energy = energy,
            explicit = explicit,
            key = key,
            lyrics = lyrics,
            playlistIds = playlistIds,
            tags = tags,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeSongAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bpm")
        nullableIntAdapter.toJson(writer, value.bpm)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("energy")
        nullableStringAdapter.toJson(writer, value.energy)
        writer.name("explicit")
        nullableBooleanAdapter.toJson(writer, value.explicit)
        writer.name("key")
        nullableAnyAdapter.toJson(writer, value.key)
        writer.name("lyrics")
        nullableStringAdapter.toJson(writer, value.lyrics)
        writer.name("playlist_ids")
        nullableAnyAdapter.toJson(writer, value.playlistIds)
        writer.name("tags")
        nullableAnyAdapter.toJson(writer, value.tags)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoundstripeSongAttributes)"
}
