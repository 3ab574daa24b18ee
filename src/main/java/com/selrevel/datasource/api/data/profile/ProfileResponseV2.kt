/*
 * Nests the sibling profile response types under one identified profile record.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * Nested objects are non-null types that default to fresh empty instances; only subscription is
 * nullable and defaults to null.
 */
@Keep
data class ProfileResponseV2(
    @JsonName("type") val type: String = "",
    @JsonName("id") val id: Int = -1,
    @JsonName("attributes") val attributes: ProfileAttributesResponseV2 = ProfileAttributesResponseV2(),
    @JsonName("actions") val actions: ProfileActionsResponseV2 = ProfileActionsResponseV2(),
    @JsonName("stats") val stats: ProfileStatsResponseV2 = ProfileStatsResponseV2(),
    @JsonName("tabs") val tabs: ProfileTabsResponseV2 = ProfileTabsResponseV2(),
    @JsonName("subscription") val subscription: ProfileSubscriptionResponseV2? = null
)
