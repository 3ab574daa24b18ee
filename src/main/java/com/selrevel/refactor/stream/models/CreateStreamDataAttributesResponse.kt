package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Six fields have no default and must always be supplied. Only blurredThumbnail can hold null.
 */
@Keep
data class CreateStreamDataAttributesResponse(
    @b("createdAt")
    val createdAt: String,
    @b("thumbnail")
    val thumbnail: String,
    @b("blurred_thumbnail")
    val blurredThumbnail: String? = "",
    @b("title")
    val title: String,
    @b("caption")
    val caption: String,
    @b("media")
    val media: String,
    @b("status")
    val status: String,
    @b("required_loves")
    val requiredLoves: Int = 0
)
