package com.selrevel.refactor.model.data.api.dto.feed

import t.q.e.q.b

/**
 * Per-item counts for likes, loves, comments and views, plus lastComment.
 */
data class Interactions(
    @b("likes_count")
    var likesCount: Int,
    @b("loves_count")
    var lovesCount: Int,
    @b("comments_count")
    var commentsCount: Int,
    @b("views_count")
    var viewCount: Int,
    @b("last_comment")
    var lastComment: LastComment
)
