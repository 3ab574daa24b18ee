package com.selrevel.refactor.model.data.api.dto.feed

import t.q.e.q.b

/**
 * Immutable value type; data-class equality and hashCode compare all seven fields.
 */
data class MediaItem(
    @b("media_type")
    val mediaType: String,
    @b("thumbnail")
    val thumbnail: String,
    @b("first_frame")
    val firstFrame: String,
    @b("url")
    val url: String,
    @b("duration")
    val duration: Long,
    @b("width")
    val width: Int,
    @b("height")
    val height: Int,
)
