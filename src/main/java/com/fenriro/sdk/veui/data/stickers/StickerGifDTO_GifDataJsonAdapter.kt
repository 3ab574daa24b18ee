/*
 * Reads and writes a one-field GIF record between JSON and StickerGifDTO.GifData, mapping the JSON
 * key "url" to the url property. fromJson walks one object, keeps the last "url" it sees and skips
 * every other key. toJson always writes exactly that one key.
 */
package com.fenriro.sdk.veui.data.stickers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StickerGifDTO_GifDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerGifDTO.GifData>() {
    /**
     * Index 0 here is the number the when branch in fromJson matches, so any key added here needs
     * its own branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StickerGifDTO.GifData {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // When the name is not in options, selectName returns -1 without consuming it,
                    // so both the name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StickerGifDTO.GifData(
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerGifDTO.GifData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StickerGifDTO.GifData)"
}
