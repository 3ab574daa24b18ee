/*
 * Gson-mapped engagement data for a feed item: like, love, comment and view counts read from
 * snake_case keys, plus the latest comment.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.google.gson.annotations.SerializedName
data class Interactions(
    @SerializedName("likes_count")
    var likesCount: Int,
    @SerializedName("loves_count")
    var lovesCount: Int,
    @SerializedName("comments_count")
    var commentsCount: Int,
    @SerializedName("views_count")
    var viewCount: Int,
    @SerializedName("last_comment")
    var lastComment: LastComment
)
