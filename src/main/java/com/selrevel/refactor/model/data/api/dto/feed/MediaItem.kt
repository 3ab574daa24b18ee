/*
 * Gson model for one media entry. It pairs the playable url and preview images with a duration and
 * pixel size read from snake_case JSON keys.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.google.gson.annotations.SerializedName
data class MediaItem(
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("first_frame")
    val firstFrame: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
)
