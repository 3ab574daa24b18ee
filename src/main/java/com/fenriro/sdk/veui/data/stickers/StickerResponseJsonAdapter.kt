/*
 * Converts StickerResponse to and from JSON. It hands the "data" array to a List<StickerGifDTO>
 * adapter and the "pagination" object to the StickerPaginationDTO adapter. The list is mandatory:
 * a null value fails during the scan, and an absent key fails after endObject. Pagination is
 * optional and stays null when its key is missing.
 */
package com.fenriro.sdk.veui.data.stickers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StickerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pagination")
    /**
     * Types.newParameterizedType builds List<StickerGifDTO> at runtime, so Moshi can find the
     * element adapter even though generic types are erased.
     */
    private val listOfGifDTOAdapter: JsonAdapter<List<StickerGifDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            StickerGifDTO::class.java), emptySet(), "data")
    private val paginationAdapter: JsonAdapter<StickerPaginationDTO?> =
        moshi.adapter(StickerPaginationDTO::class.java, emptySet(), "pagination")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StickerResponse {
        var data_: List<StickerGifDTO>? = null
        var pagination: StickerPaginationDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ = listOfGifDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                // Unlike data, this value gets no null check, because pagination is nullable in
                // StickerResponse.
                1 -> pagination = paginationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StickerResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            pagination = pagination,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerResponse?) {
        // Only a null top-level response is rejected here; a null pagination inside it is passed
        // on to paginationAdapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfGifDTOAdapter.toJson(writer, value_.data)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StickerResponse)"
}
