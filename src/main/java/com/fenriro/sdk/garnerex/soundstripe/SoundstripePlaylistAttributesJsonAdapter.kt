/*
 * Converts a JSON object with keys name, description, image and duration into
 * SoundstripePlaylistAttributes and back, using Moshi's streaming reader and writer. fromJson
 * stores each field in a nullable local as its key arrives, in any order, and builds the object
 * only after the closing brace is consumed. toJson writes the four keys in a fixed order. name,
 * image and duration must be present and non-null, while description may be absent or null.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoundstripePlaylistAttributesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SoundstripePlaylistAttributes>() {

    /**
     * Each name's position here is its case number in fromJson, so reordering these names requires
     * matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
            "image", "duration")

    /**
     * Also used for image, since both values are plain non-null strings.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val durationAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "duration")

    /**
     * The capacity of 51 equals the length of the appended text.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(SoundstripePlaylistAttributes)")
    }

    override fun fromJson(reader: JsonReader): SoundstripePlaylistAttributes {
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var duration: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // There is no null check here, so a JSON null or an absent key leaves description
                // null.
                1 -> description = descriptionAdapter.fromJson(reader)
                2 -> image = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                3 -> duration = durationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared in the object fail here, after endObject, as a
        // missing-property error.
        return SoundstripePlaylistAttributes(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoundstripePlaylistAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("image")
        nameAdapter.toJson(writer, value_.image)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
