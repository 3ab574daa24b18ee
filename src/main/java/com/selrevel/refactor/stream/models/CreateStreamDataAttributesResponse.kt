/*
 * Describes a stream post's attributes as Gson reads them from JSON: media and an optional blurred
 * thumbnail alongside the title, caption, status and required loves.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateStreamDataAttributesResponse(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("blurred_thumbnail")
    val blurredThumbnail: String? = "",
    @SerializedName("title")
    val title: String,
    @SerializedName("caption")
    val caption: String,
    @SerializedName("media")
    val media: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("required_loves")
    val requiredLoves: Int = 0
)
