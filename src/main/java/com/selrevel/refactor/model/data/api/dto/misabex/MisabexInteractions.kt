/*
 * Immutable group of four counters that uses the same JSON keys as the counts in
 * MisabexData.MisabexAttributes.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName

data class MisabexInteractions(
    @SerializedName("likes_count")
    val likesCount: Int,
    @SerializedName("loves_count")
    val lovesCount: Int,
    @SerializedName("comments_count")
    val commentsCount: Int,
    @SerializedName("views_count")
    val viewsCount: Int
)
