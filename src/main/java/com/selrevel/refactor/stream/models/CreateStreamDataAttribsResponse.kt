/*
 * Holds the attributes Gson reads from a created stream's JSON, including the ingest endpoint and
 * stream key used for publishing, along with title, caption, thumbnail and status.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and keys missing from the
 * JSON keep these defaults.
 */
@Keep
data class CreateStreamDataAttribsResponse(
    @SerializedName("required_loves") val requiredLoves: Int? = 0,
    @SerializedName("createdAt") val createdAt: String? = "",
    @SerializedName("thumbnail") val thumbnail: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("caption") val caption: String? = "",
    @SerializedName("ingest_endpoint") val ingestUrl: String = "",
    @SerializedName("stream_key") val streamKey: String = "",
    @SerializedName("status") val status: String? = ""
)
