/*
 * Holds one story as a flat, immutable record of its owner, media links, engagement counts, viewer
 * flags and timestamps, each property tagged with a SerializedName key string.
 */
package com.selrevel.refactor.stories.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null without a default, so all must be supplied; the counts are Double
 * while requiredLoves is Int, and the SerializedName keys mix snake_case and camelCase exactly as written.
 */
@Keep
data class StoryModel(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("type") val type: String,
    @SerializedName("mediaType") val mediaType: String,
    @SerializedName("media_video") val mediaVideo: String,
    @SerializedName("media_url") val mediaUrl: String,
    @SerializedName("url") val url: String,
    @SerializedName("views_count") val viewsCount: Double,
    @SerializedName("likes_count") val likesCount: Double,
    @SerializedName("comments_count") val commentsCount: Double,
    @SerializedName("lovesCount") val lovesCount: Double,
    @SerializedName("lovesAmount") val lovesAmount: Double,
    @SerializedName("isLiked") val isLiked: Boolean,
    @SerializedName("is_loved") val isLoved: Boolean,
    @SerializedName("is_viewed") val isViewed: Boolean,
    @SerializedName("is_viewed_local") val isViewedLocal: Boolean,
    @SerializedName("is_exclusive") val isExclusive: Boolean,
    @SerializedName("is_unlocked") val isUnlocked: Boolean,
    @SerializedName("required_loves") val requiredLoves: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
