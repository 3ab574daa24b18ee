/*
 * Plain data class with the same counters and revenues as StoryStatsAttributes but no JSON names
 * or Parcelable support, every field defaulting to zero.
 */
package com.selrevel.datasource.api.data.story.stats

data class StoryStats(
        var loves1count: Int = 0,
        var loves100count: Int = 0,
        var loves500count: Int = 0,
        var loves1000count: Int = 0,
        var loves1revenue: Float = 0f,
        var loves100revenue: Float = 0f,
        var loves500revenue: Float = 0f,
        var loves1000revenue: Float = 0f,
        var subscriptionsCount: Int = 0,
        var viewsCount: Int = 0,
        var likesCount: Int = 0,
        var commentsCount: Int = 0,
        var lovesCount: Int = 0
)
