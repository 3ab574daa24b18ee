/*
 * Carries a stream's like, love, comment and view counters parsed from JSON, each defaulting to
 * zero when constructed without a value.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateStreamDataInteractions(
    @SerializedName("likes_count")
    val likesCount: Int = 0,
    @SerializedName("loves_count")
    val lovesCount: Int = 0,
    @SerializedName("comments_count")
    val commentsCount: Int = 0,
    @SerializedName("views_count")
    val viewsCount: Int = 0
)
