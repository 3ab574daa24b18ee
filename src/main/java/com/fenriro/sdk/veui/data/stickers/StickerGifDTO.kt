/*
 * Moshi models for one sticker item: id, title and images must be present and non-null, while each
 * rendition and its url may be null. The preview is taken from the "fixed_height_small" rendition.
 */
package com.fenriro.sdk.veui.data.stickers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerGifDTO(
    @Json(name = "id") val id: String,
    @Json(name = "images") val images: Images,
    @Json(name = "title") val title: String
) {
    @JsonClass(generateAdapter = true)
    data class Images(
        @Json(name = "fixed_height_small") val preview: GifData?,
        @Json(name = "original") val original: GifData?
    )

    @JsonClass(generateAdapter = true)
    data class GifData(
        @Json(name = "url") val url: String?
    )
}
