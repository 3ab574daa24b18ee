/*
 * Nests the sibling profile response types under one identified profile record.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Nested objects are non-null types that default to fresh empty instances; only subscription is
 * nullable and defaults to null.
 */
@Keep
data class ProfileResponseV2(
    @SerializedName("type") val type: String = "",
    @SerializedName("id") val id: Int = -1,
    @SerializedName("attributes") val attributes: ProfileAttributesResponseV2 = ProfileAttributesResponseV2(),
    @SerializedName("actions") val actions: ProfileActionsResponseV2 = ProfileActionsResponseV2(),
    @SerializedName("stats") val stats: ProfileStatsResponseV2 = ProfileStatsResponseV2(),
    @SerializedName("tabs") val tabs: TabsResponse = TabsResponse(),
    @SerializedName("subscription") val subscription: ProfileSubscriptionResponseV2? = null
)
