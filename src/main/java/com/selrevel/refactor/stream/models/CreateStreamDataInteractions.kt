package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Every count defaults to zero, so an empty instance reads as no activity.
 */
@Keep
data class CreateStreamDataInteractions(
    @b("likes_count")
    val likesCount: Int = 0,
    @b("loves_count")
    val lovesCount: Int = 0,
    @b("comments_count")
    val commentsCount: Int = 0,
    @b("views_count")
    val viewsCount: Int = 0
)
