/*
 * Holds a profile's four counters as parsed from JSON.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Each count defaults to zero when its key is absent.
 */
@Keep
data class ProfileStatsResponseV2(
    @SerializedName("followers_count") val followersCount: Int = 0,
    @SerializedName("following_count") val followingCount: Int = 0,
    @SerializedName("subscribers_count") val subscribersCount: Int = 0,
    @SerializedName("content_count") val contentCount: Int = 0
)
