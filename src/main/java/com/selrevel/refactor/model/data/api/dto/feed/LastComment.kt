package com.selrevel.refactor.model.data.api.dto.feed

import app.gallery.model2.h
import t.q.e.q.b

/**
 * The comment held in Interactions.lastComment, with its numeric id.
 */
data class LastComment(
    @b("id")
    var id: Int,
    @b("text")
    var text: String,
    @b("user")
    var user: h
)
