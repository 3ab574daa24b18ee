/*
 * Holds one story as a flat, immutable record of its owner, media links, engagement counts, viewer
 * flags and timestamps, each property tagged with a VE1 key string.
 */
package com.selrevel.refactor.stories.model

import androidx.annotation.Keep
import unnamed.VE1

/**
 * Every property is non-null without a default, so all must be supplied; the counts are Double
 * while requiredLoves is Int, and the VE1 keys mix snake_case and camelCase exactly as written.
 */
@Keep
data class StoryModel(
    @VE1("id") val id: Int,
    @VE1("user_id") val userId: Int,
    @VE1("type") val type: String,
    @VE1("mediaType") val mediaType: String,
    @VE1("media_video") val mediaVideo: String,
    @VE1("media_url") val mediaUrl: String,
    @VE1("url") val url: String,
    @VE1("views_count") val viewsCount: Double,
    @VE1("likes_count") val likesCount: Double,
    @VE1("comments_count") val commentsCount: Double,
    @VE1("lovesCount") val lovesCount: Double,
    @VE1("lovesAmount") val lovesAmount: Double,
    @VE1("isLiked") val isLiked: Boolean,
    @VE1("is_loved") val isLoved: Boolean,
    @VE1("is_viewed") val isViewed: Boolean,
    @VE1("is_viewed_local") val isViewedLocal: Boolean,
    @VE1("is_exclusive") val isExclusive: Boolean,
    @VE1("is_unlocked") val isUnlocked: Boolean,
    @VE1("required_loves") val requiredLoves: Int,
    @VE1("created_at") val createdAt: String,
    @VE1("updated_at") val updatedAt: String
)
