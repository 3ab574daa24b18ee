package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Every field has a default, so this can be built with no arguments. ingestUrl and streamKey are
 * the only non-null fields.
 */
@Keep
data class CreateStreamDataAttribsResponse(
    @b("required_loves") val requiredLoves: Int? = 0,
    @b("createdAt") val createdAt: String? = "",
    @b("thumbnail") val thumbnail: String? = "",
    @b("title") val title: String? = "",
    @b("caption") val caption: String? = "",
    @b("ingest_endpoint") val ingestUrl: String = "",
    @b("stream_key") val streamKey: String = "",
    @b("status") val status: String? = ""
)
