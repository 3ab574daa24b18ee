package com.fenriro.sdk.veui.data.stickers

import com.squareup.moshi.JsonClass

/**
 * One page of stickers, with a required data list and an optional pagination block.
 */
@JsonClass(generateAdapter = true)
data class StickerResponse(
    val data: List<StickerGifDTO>,
    val pagination: StickerPaginationDTO?
)
