/*
 * Reads and writes SoundstripeAudioAttributes as a JSON object whose seven keys are all optional.
 * fromJson keeps one nullable local per key and fills whichever keys appear, in any order. It
 * skips unknown keys and builds the object after the closing brace, with no missing-key or null
 * checks. toJson writes all seven keys in declaration order through the same adapters.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SoundstripeAudioAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoundstripeAudioAttributes>() {
    /**
     * selectName returns positions in this list, so "song_id" yields 3 and "name" 6; reordering
     * the list means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "duration",
            "instrumental", "song_id", "versions", "image", "name")

    /**
     * Shared by the four string keys: description, song_id, image and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "description")

    /**
     * Requested for the boxed java.lang.Double type, which matches the nullable duration property.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "duration")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "instrumental")

    private val versionsAdapter: JsonAdapter<SoundstripeAudioVersions?> =
        moshi.adapter<SoundstripeAudioVersions?>(SoundstripeAudioVersions::class.java, emptySet(),
        "versions")

    /**
     * Every local starts as null, so {"name":"x"} yields an object with only name set and the
     * other six fields null.
     */
    override fun fromJson(reader: JsonReader): SoundstripeAudioAttributes {
        var description: String? = null
        var duration: Double? = null
        var instrumental: Boolean? = null
        var songId: String? = null
        var versions: SoundstripeAudioVersions? = null
        var image: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> description = stringAdapter.fromJson(reader)
                1 -> duration = doubleAdapter.fromJson(reader)
                2 -> instrumental = booleanAdapter.fromJson(reader)
                3 -> songId = stringAdapter.fromJson(reader)
                4 -> versions = versionsAdapter.fromJson(reader)
                5 -> image = stringAdapter.fromJson(reader)
                6 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoundstripeAudioAttributes(
            description = description,
            duration = duration,
            instrumental = instrumental,
            songId = songId,
            versions = versions,
            image = image,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: SoundstripeAudioAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("duration")
        doubleAdapter.toJson(writer, value.duration)
        writer.name("instrumental")
        booleanAdapter.toJson(writer, value.instrumental)
        writer.name("song_id")
        stringAdapter.toJson(writer, value.songId)
        writer.name("versions")
        versionsAdapter.toJson(writer, value.versions)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * Capacity 48 is 21 prefix characters, 26 for the type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SoundstripeAudioAttributes").append(')')
    }
}
