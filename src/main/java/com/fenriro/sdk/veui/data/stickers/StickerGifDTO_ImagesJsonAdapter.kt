/*
 * Converts StickerGifDTO.Images to and from JSON: the key "fixed_height_small" fills preview and
 * the key "original" fills original. One GifData adapter, taken from the Moshi instance, handles
 * both nested objects, so each goes through the same path as a standalone GifData. A key that is
 * absent from the input leaves its field null.
 */
package com.fenriro.sdk.veui.data.stickers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StickerGifDTO_ImagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerGifDTO.Images>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fixed_height_small", "original")
    private val gifDataAdapter: JsonAdapter<StickerGifDTO.GifData> =
        moshi.adapter(StickerGifDTO.GifData::class.java, emptySet(), "preview")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StickerGifDTO.Images {
        var preview: StickerGifDTO.GifData? = null
        var original: StickerGifDTO.GifData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options: 0 is "fixed_height_small" and 1
            // is "original". If a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> preview = gifDataAdapter.fromJson(reader)
                1 -> original = gifDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StickerGifDTO.Images(
            preview = preview,
            original = original,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerGifDTO.Images?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fixed_height_small")
        gifDataAdapter.toJson(writer, value_.preview)
        writer.name("original")
        gifDataAdapter.toJson(writer, value_.original)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StickerGifDTO.Images)"
}
