/*
 * Holds a profile's four counters as parsed from JSON.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * Each count defaults to zero when its key is absent.
 */
@Keep
data class ProfileStatsResponseV2(
    @JsonName("followers_count") val followersCount: Int = 0,
    @JsonName("following_count") val followingCount: Int = 0,
    @JsonName("subscribers_count") val subscribersCount: Int = 0,
    @JsonName("content_count") val contentCount: Int = 0
)
