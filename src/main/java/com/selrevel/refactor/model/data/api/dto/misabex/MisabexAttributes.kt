/*
 * Gson model of an item's attributes: creation time, preview images, media link, the loves it
 * requires and its mute state. Only title is declared nullable.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName
data class MisabexAttributes(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("first_frame")
    val firstFrame: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("media")
    val media: String,
    @SerializedName("required_loves")
    val requiredLoves: Int,
    @SerializedName("is_muted")
    val isMuted: Boolean
)
