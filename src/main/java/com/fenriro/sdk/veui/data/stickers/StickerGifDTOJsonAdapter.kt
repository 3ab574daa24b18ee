/*
 * Converts StickerGifDTO to and from JSON with Moshi's streaming API, passing id and title to a
 * String adapter and images to the Images adapter. fromJson matches keys by their index in options
 * and skips unknown keys, and a repeated key overwrites the earlier value. toJson always writes
 * id, images and title in that order.
 */
package com.fenriro.sdk.veui.data.stickers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StickerGifDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickerGifDTO>() {
    /**
     * Positions 0, 1 and 2 are the branch numbers in fromJson, so reordering these names requires
     * changing the when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "images", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val imagesAdapter: JsonAdapter<StickerGifDTO.Images> = moshi.adapter(
        StickerGifDTO.Images::class.java,
        emptySet(), "images"
    )

    override fun fromJson(reader: JsonReader): StickerGifDTO {
        var id: String? = null
        var images: StickerGifDTO.Images? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null such as "id": null fails here with unexpectedNull, while an
                // absent key is caught after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> images = imagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("images", "images", reader)

                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null after the object is read throws missingProperty.
        return StickerGifDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StickerGifDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("StickerGifDTO")
        append(')')
    }
}
