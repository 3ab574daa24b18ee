package com.selrevel.refactor.model.data.api.dto.misabex

import t.q.e.q.b

/**
 * title is the only nullable field; every other constructor argument must be supplied.
 */
data class MisabexAttributes(
    @b("created_at")
    val createdAt: String,
    @b("thumbnail")
    val thumbnail: String,
    @b("first_frame")
    val firstFrame: String,
    @b("title")
    val title: String?,
    @b("media")
    val media: String,
    @b("required_loves")
    val requiredLoves: Int,
    @b("is_muted")
    val isMuted: Boolean
)
